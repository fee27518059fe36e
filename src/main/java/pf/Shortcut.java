/*
 * Built from two strings: the keys, written like Ctrl+Z, and an action name.
 */
package pf;

/**
 * A key combination and the action it runs.
 */
public class Shortcut {
  public Shortcut(String keys, String action) {
  }
}
