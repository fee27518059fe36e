/*
 * Each constant carries its length in seconds.
 */
package transitions;

/**
 * How one screen gives way to the next, and in how many seconds.
 */
public enum Transition {
  /**
   * 0.3 seconds, the fade-out length that StartScreen.open waits.
   */
  FADE(0.3f);

  public final float duration;

  Transition(float duration) {
    this.duration = duration;
  }
}
