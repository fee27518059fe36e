/*
 * Drives a non-interactive demo on the board controller. Each advance call performs the next step
 * of a fixed cycle: a reset, then batches of random legal moves on the shared game, then an undo.
 * The step counter and the seeded Random carry the state between calls.
 */
package com.rensalix.dobutsu;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;

import java.util.List;
import java.util.Random;

@AutoFactory
public class DemoPlayer implements demo.DemoScript {

  public final boolean demoEnabled;
  public final DobutsuGameState2 game;
  public final Random random = new Random(173593);
  public int step = 0;

  public DemoPlayer(@Provided final DobutsuGameState2 game, final boolean demoEnabled) {
    this.game = game;
    this.demoEnabled = demoEnabled;
  }

  @Override
  public void advance(final demo.BoardController<?, ?, ?, ?> ctrl) {
    if (step == 0) {
      // Reseeding at the start of each cycle makes every cycle draw the same sequence of random
      // indices.
      random.setSeed(173593);
      ctrl.resetBoard();

    } else if (step == 1) {
      playMoves(ctrl, 4);

    } else if (step == 2) {
      playMoves(ctrl, 12);

    } else if (step == 3) {
      playMoves(ctrl, 26);

    } else if (step == 4) {
      ctrl.undoMoves();

    } else if (step == 5) {
      ctrl.showMove(ctrl.lastMove);
      ctrl.setLastMove(null);
    }
    // From step 4 the counter wraps to 0, so the cycle runs: reset, up to 4, then 12, then 26
    // random moves, then undo.
    step = (step + 1) % 5;
  }

  @Override
  public boolean isInteractive() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return demoEnabled;
  }

  // Plays random legal moves until the count is reached or the game is over.
  public final void playMoves(final demo.BoardController<?, ?, ?, ?> ctrl, final int moveCount) {
    for (int i = 0; i < moveCount; i++) {
      if (!game.status().isDecided()) {
        // An undecided game must offer at least one legal move, since nextInt rejects a bound of
        // zero.
        List<DobutsuPieceMove> moves = game.board.legalMoves();
        var randomMove = moves.get(random.nextInt(moves.size()));
        // A move refused by canApply is skipped but still uses up one of the count.
        if (game.canApply(randomMove)) {
          game.applyMove(randomMove);
        }
      }
    }
    // The view is refreshed once per batch, even when no move was played.
    ctrl.refreshView();
  }
}
