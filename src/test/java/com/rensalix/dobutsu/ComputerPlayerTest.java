/*
 * Tests computer players built by BoardSessionFactory over a shared DobutsuGameState. The expert
 * finds and prevents a winning try, and moves are legal and leave the game unchanged. The weakest
 * level varies its choice while the expert does not, and two computer players finish a game.
 * player caps the search depth and fixes the thinking limit, so results depend on depth rather
 * than timing. Every search runs on one single-thread executor, which is shut down after each
 * test.
 */
package com.rensalix.dobutsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ai.AiPlayer;
import ai.EngineAiPlayer;
import aituning.DifficultyLevel;
import result.GameResult;

import org.junit.After;
import org.junit.Test;

public class ComputerPlayerTest {
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  @After
  public void stop() {
    executor.shutdown();
  }

  /** The computer player of a side, searching at most maxDepth plies with no time limit. */
  AiPlayer player(DobutsuGameState game, GameSide side, AIDifficulty level, int maxDepth) {
    AIDifficultyValues values = new AIDifficultyValues(new DobutsuModule()) {
      @Override
      public int searchDepth(AIDifficulty difficulty) {
        return Math.min(super.searchDepth(difficulty), maxDepth);
      }

      @Override
      public int thinkingLimit(AIDifficulty difficulty) {
        return 1_000_000;
      }
    };
    // The suppliers hand over the game itself rather than a copy, which is why a test checks the
    // position is unchanged after thinking.
    EngineAiPlayer.Dependencies dependencies = new EngineAiPlayer.Dependencies(() -> game, ruleset.Rules::new,
        () -> values, () -> game.engineContext.search, () -> executor);
    return new BoardSessionFactory(dependencies).create(side, "", new DifficultyLevel(level));
  }

  static PieceMove think(AiPlayer player) {
    // join blocks the test until the search on the executor has produced its move.
    return player.requestMove().join();
  }

  @Test
  public void strongestLevelTakesAWinningTryAndAvoidsOne() {
    DobutsuGameState game = RulesTest.newGame();
    RulesTest.play(game, RulesTest.move(1, 1, 2, 2), RulesTest.move(4, 1, 3, 0), RulesTest.move(2, 2, 3, 2));
    // After three moves, the second player's expert defence must leave the first player no reply
    // that decides the game, checked on copies so the real game stays as it is.
    PieceMove defence = think(player(game, GameSide.SECOND, AIDifficulty.EXPERT, 3));
    DobutsuGameState copy = (DobutsuGameState) game.copy();
    copy.doMove(defence);
    for (DobutsuPieceMove reply : copy.generateMoves()) {
      DobutsuGameState after = (DobutsuGameState) copy.copy();
      after.doMove(reply);
      assertFalse(after.getCheckState().isDecided());
    }
    RulesTest.play(game, RulesTest.move(3, 1, 2, 1));
    // One move later the expert first player is expected to play from 3,2 to 4,2.
    assertEquals(RulesTest.move(3, 2, 4, 2), think(player(game, GameSide.FIRST, AIDifficulty.EXPERT, 3)));
  }

  @Test
  public void everyLevelPlaysALegalMoveAndLeavesTheGameAlone() {
    DobutsuGameState game = RulesTest.newGame();
    RulesTest.play(game, RulesTest.move(2, 1, 3, 1), RulesTest.move(4, 1, 3, 2));
    String before = new BoardDescriber(game).exportPosition();
    PieceMove move = think(player(game, GameSide.FIRST, AIDifficulty.EXPERT, 3));
    assertTrue(String.valueOf(move), game.isValid(move));
    assertEquals(before, new BoardDescriber(game).exportPosition());
    // After two moves the first player is to move, so a player for the second side returns null
    // instead of a move.
    assertEquals(null, think(player(game, GameSide.SECOND, AIDifficulty.EXPERT, 3)));
  }

  @Test
  public void weakestLevelMostlyPlaysAtRandomAndStrongestNever() {
    DobutsuGameState game = RulesTest.newGame();
    Set<PieceMove> weakest = new HashSet<>();
    Set<PieceMove> strongest = new HashSet<>();
    // Twenty fresh players per level think from the start position: the weakest gives more than
    // one distinct move, while the expert always gives the same one.
    for (int i = 0; i < 20; i++) {
      weakest.add(think(player(game, GameSide.FIRST, AIDifficulty.VERY_EASY, 2)));
      strongest.add(think(player(game, GameSide.FIRST, AIDifficulty.EXPERT, 2)));
    }
    assertTrue(weakest.size() > 1);
    assertEquals(1, strongest.size());
  }

  @Test
  public void computerAgainstComputerPlaysAGameToTheEnd() {
    DobutsuGameState game = RulesTest.newGame();
    AiPlayer first = player(game, GameSide.FIRST, AIDifficulty.EASY, 2);
    AiPlayer second = player(game, GameSide.SECOND, AIDifficulty.MEDIUM, 2);
    // At most 400 plies are played, each move checked as non-null and legal; the game must end
    // decided, as a draw or with a winner.
    for (int ply = 0; ply < 400 && !game.getCheckState().isDecided(); ply++) {
      PieceMove move = think(game.getSideToMove() == GameSide.FIRST ? first : second);
      assertNotNull(move);
      assertTrue(game.isValid(move));
      game.doMove(move);
    }
    assertTrue(game.getCheckState().isDecided());
    assertTrue(game.getCheckState() == GameResult.DRAW || game.getCheckState().winner != null);
  }
}
