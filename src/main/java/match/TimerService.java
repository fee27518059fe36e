/*
 * Two countdown clocks indexed by side ordinal; callers tick the side to move with the seconds
 * that have passed, and only that clock runs down.
 */
package match;

import com.rensalix.serializable.side.GameSide;

/**
 * The two players' clocks: the side to move's clock runs down while it is not paused.
 */
public class TimerService {
  public final int startSeconds;
  public final float[] secondsLeft = new float[2];
  public boolean paused;

  public TimerService(int startSeconds) {
    this.startSeconds = startSeconds;
    // The constructor calls reset so both clocks start full.
    reset(startSeconds);
  }

  public void reset(int seconds) {
    secondsLeft[0] = seconds;
    secondsLeft[1] = seconds;
  }

  public void tick(GameSide sideToMove, float delta) {
    if (!paused) {
      // Clamped at zero: 2 s left minus 3 s gives 0, not -1.
      secondsLeft[sideToMove.ordinal()] = Math.max(0, secondsLeft[sideToMove.ordinal()] - delta);
    }
  }

  public int secondsLeft(GameSide side) {
    // Rounded up, so 0.2 s left shows as 1 and only a clock at exactly 0 shows 0.
    return (int) Math.ceil(secondsLeft[side.ordinal()]);
  }
}
