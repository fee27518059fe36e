package ai;

import com.rensalix.serializable.move.PieceMove;

import java.util.concurrent.CompletableFuture;

/**
 * A computer player.
 */
public abstract class AiPlayer {

  /**
   * Starts choosing the move of the player's side in the game as it stands now; the future gives
   * it, or null when it is not that side's turn or the side has no move.
   */
  public abstract CompletableFuture<PieceMove> requestMove();
}
