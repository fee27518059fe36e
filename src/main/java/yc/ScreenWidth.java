/*
 * Implementations report one width, as an int, for layouts.
 */
package yc;

/**
 * A screen width that layouts are made for.
 */
public interface ScreenWidth {
  int width();
}
