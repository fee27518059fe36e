/*
 * Answers requestMove by checking the turn and building a search session and limits from the
 * level's parameters on the calling thread. It then runs the search on an executor thread and
 * completes the returned future there. toPieceMove turns the engine's packed int move into a
 * DobutsuPieceMove by reading the target, the origin and the dropped piece from bit fields. The
 * providers are read once per request, so each move uses the current board, parameters, engine and
 * executor.
 */
package ai;

import com.rensalix.dobutsu.DobutsuBoard;
import com.rensalix.dobutsu.DobutsuGameState;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.dobutsu.DobutsuPieceTypeNoColor;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import javax.inject.Provider;

import aituning.DifficultyLevel;
import aituning.DifficultyParameters;
import chess.engine.GameSession;
import chess.engine.SearchEngine;

/**
 * A computer player that chooses its moves with the engine's search, at its level's depth,
 * thinking time (in tenths of a second), noise and share of random moves. It thinks on a copy of
 * the game's position, on the executor's thread.
 */
public class EngineAiPlayer<M extends PieceMove> extends AiPlayer {
  public final Provider<DobutsuBoard> boardProvider;
  public final Provider<DifficultyParameters> settingsProvider;
  public final Provider<SearchEngine> searchProvider;
  public final Provider<Executor> executorProvider;
  public final GameSide side;
  public final DifficultyLevel difficulty;
  public final Random random = new Random();

  public EngineAiPlayer(Provider<DobutsuBoard> boardProvider, Provider<ruleset.Rules> rulesProvider,
      Provider<DifficultyParameters> settingsProvider, Provider<SearchEngine> searchProvider,
      Provider<Executor> executorProvider, GameSide side, String instructions, DifficultyLevel difficulty) {
    this.boardProvider = boardProvider;
    this.settingsProvider = settingsProvider;
    this.searchProvider = searchProvider;
    this.executorProvider = executorProvider;
    this.side = side;
    this.difficulty = difficulty;
  }

  @Override
  public CompletableFuture<PieceMove> requestMove() {
    // The board must be a DobutsuGameState, or the cast throws ClassCastException.
    DobutsuGameState game = (DobutsuGameState) boardProvider.get();
    // When it is not this side's turn, the future is already complete with null and no search
    // runs.
    if (game.getSideToMove() != side) {
      return CompletableFuture.completedFuture(null);
    }
    GameSession session = new GameSession(game.sfenEngine);
    DifficultyParameters settings = settingsProvider.get();
    AIDifficulty level = difficulty.difficulty;
    // The multiplication is done in long, so a thinking limit of 15 becomes 1500 with no int
    // overflow; each request also gets a fresh random seed.
    SearchEngine.Limits limits = new SearchEngine.Limits(settings.searchDepth(level), settings.thinkingLimit(level) * 100L,
        settings.noiseLevel(level), settings.randomMovePercent(level), random.nextLong());
    SearchEngine search = searchProvider.get();
    CompletableFuture<PieceMove> future = new CompletableFuture<>();
    // The worker only uses values captured here, so the providers are never called off the
    // caller's thread.
    executorProvider.get().execute(() -> {
      try {
        int move = search.search(session, limits).move;
        // An engine move of 0 means there is no move, and it yields null.
        future.complete(move == 0 ? null : toPieceMove(move));
      } catch (RuntimeException e) {
        // A runtime failure in the search completes the future exceptionally instead of leaving it
        // pending.
        future.completeExceptionally(e);
      }
    });
    return future;
  }

  /** The game's move for an engine move of this player's side. */
  public DobutsuPieceMove toPieceMove(int move) {
    // Bits 0 to 6 hold the target cell index; since >> binds tighter than &, each field is shifted
    // first and then masked.
    Cell to = DobutsuGameState.indexToCell(move & 127);
    // When bits 14 to 17 hold 4 (65536 is 4 shifted left by 14), the piece comes from this side's
    // inventory: code 6 gives FERS, 34 gives WAZIR, 19 gives PAWN and any other code gives GOLD.
    if ((move & 0x3C000) == 65536) {
      DobutsuPieceTypeNoColor kind = (move >> 18 & 63) == 6 ? DobutsuPieceTypeNoColor.FERS
          : (move >> 18 & 63) == 34 ? DobutsuPieceTypeNoColor.WAZIR
          : (move >> 18 & 63) == 19 ? DobutsuPieceTypeNoColor.PAWN : DobutsuPieceTypeNoColor.GOLD;
      DobutsuPieceType piece = kind.toPieceType(side);
      return DobutsuPieceMove.deciding(DobutsuPieceMove.getInventoryCell(piece), to);
    }
    // Otherwise bits 7 to 13 hold the origin: move 300 goes from index 2 to index 44.
    return DobutsuPieceMove.deciding(DobutsuGameState.indexToCell(move >> 7 & 127), to);
  }

  /** What a player of this kind is made from. */
  public static class Dependencies {
    public final Provider<DobutsuBoard> boardProvider;
    public final Provider<ruleset.Rules> rulesProvider;
    public final Provider<DifficultyParameters> settingsProvider;
    public final Provider<SearchEngine> searchProvider;
    public final Provider<Executor> executorProvider;

    public Dependencies(Provider<DobutsuBoard> boardProvider, Provider<ruleset.Rules> rulesProvider,
        Provider<DifficultyParameters> settingsProvider, Provider<SearchEngine> searchProvider,
        Provider<Executor> executorProvider) {
      this.boardProvider = boardProvider;
      this.rulesProvider = rulesProvider;
      this.settingsProvider = settingsProvider;
      this.searchProvider = searchProvider;
      this.executorProvider = executorProvider;
    }
  }
}
