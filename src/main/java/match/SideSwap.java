/*
 * A mutable flag that decides whether the player panels swap sides on screen.
 */
package match;

/**
 * Whether the first side's panel is shown on the left instead of the right.
 */
public class SideSwap {
  public boolean swapped;

  public boolean isSwapped() {
    return swapped;
  }
}
