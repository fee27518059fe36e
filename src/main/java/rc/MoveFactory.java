/*
 * Built from a pick-first flag, a tap count and a confirm flag.
 */
package rc;

/**
 * How taps make moves: whether a tap picks a piece first, how many taps a move takes, and whether
 * a move waits to be confirmed.
 */
public class MoveFactory {
  public MoveFactory(boolean pickFirst, int taps, boolean confirm) {
  }
}
