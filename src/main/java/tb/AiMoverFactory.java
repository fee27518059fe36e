/*
 * Each create call returns a distinct new computer mover.
 */
package tb;

/**
 * Makes a new computer mover on each call.
 */
public class AiMoverFactory {
  public AiMover create() {
    return new AiMover();
  }
}
