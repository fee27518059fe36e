/*
 * Base for screen parts whose subclasses redo their own layout whenever callers ask again.
 */
package screen;

/**
 * A part of a screen that lays itself out again when what it depends on changes size.
 */
public abstract class ScreenPanel {
  public abstract void layout();
}
