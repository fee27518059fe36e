/*
 * Immutable outcome with shared ONGOING and DRAW constants and a factory for wins with reason 0.
 */
package result;

import com.rensalix.serializable.side.GameSide;

/**
 * How a game stands: going on, drawn, or won by a side. A reason other than 0 tells why a puzzle
 * ended.
 */
public final class GameResult {
  public static final GameResult ONGOING = new GameResult(false, null, 0);
  /**
   * DRAW has a null winner like ONGOING, so check decided, not the winner, to tell them apart.
   */
  public static final GameResult DRAW = new GameResult(true, null, 0);

  public final boolean decided;
  public final GameSide winner;
  public final int reason;

  public GameResult(boolean decided, GameSide winner, int reason) {
    this.decided = decided;
    this.winner = winner;
    this.reason = reason;
  }

  public static GameResult winner(GameSide side) {
    return new GameResult(true, side, 0);
  }

  /** Whether the game is over. */
  public boolean isDecided() {
    return decided;
  }
}
