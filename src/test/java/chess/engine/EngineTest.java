/*
 * Tests the game's move engine through GameSession. It covers move generation and perft counts
 * from the start position, and checks that make and unmake restore both the position text and the
 * hash key. It also covers the independence of a copied session, the step sets PatternRules
 * parses, and positions where a side has no moves. The static helpers pass the session's attack
 * tables, move table and zobrist to the engine on every call, so all state lives in the
 * GameSession they receive.
 */
package chess.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.rensalix.dobutsu.BoardLoaderProvider;
import com.rensalix.dobutsu.DobutsuGameState;
import com.rensalix.dobutsu.SwitchProvider;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;

import java.util.List;
import java.util.Random;
import java.util.Set;

import logging.EngineBuilderFactory;
import piece.PieceSideResolver;

import org.junit.Test;

public class EngineTest {
  /**
   * The engine reports this position text for a fresh game; tests compare against it to prove
   * nothing was left changed.
   */
  private static final String START = "gle/1c1/1C1/ELG[] w 0 1";

  /** The engine session of a new game, set to the given position. */
  static GameSession session(String fen) {
    // A custom start is applied by writing startFen into the variant and resetting again; the
    // first reset alone gives the default start.
    DobutsuGameState game = (DobutsuGameState) new SwitchProvider(BoardLoaderProvider.InstanceHolder.INSTANCE,
        PieceSideResolver<DobutsuPieceType>::new, EngineBuilderFactory::new, 0).get();
    game.reset();
    if (fen != null) {
      game.sfenEngine.position.variant.startFen = fen;
      game.reset();
    }
    return game.sfenEngine;
  }

  static List<ExtMove> legal(GameSession s) {
    return MoveGenerator.generate(s.position.attackTables, s.position.moveTable, s.position.zobrist, 6, s.engine);
  }

  static String fen(GameSession s) {
    return s.engine.fen(s.position.attackTables, true, false, 0, "-");
  }

  /**
   * Every move is applied, counted below and unmade, so the session returns to its starting
   * position; at depth 1 the moves are counted without being applied.
   */
  static long perft(GameSession s, int depth) {
    List<ExtMove> moves = legal(s);
    if (depth == 1) {
      return moves.size();
    }
    long count = 0;
    for (ExtMove move : moves) {
      s.engine.applyMove(s.position.attackTables, s.position.moveTable, s.position.zobrist, move.move, null);
      count += perft(s, depth - 1);
      s.engine.unmakeMove(s.position.attackTables, s.position.moveTable, move.move);
    }
    return count;
  }

  static Position.GameEnd end(GameSession s) {
    return s.engine.checkGameEnd(s.position.attackTables, s.position.moveTable, s.position.zobrist, 0);
  }

  @Test
  public void startPositionHasFourMovesAndTheKnownTree() {
    GameSession s = session(null);
    assertEquals(START, fen(s));
    assertEquals(4, legal(s).size());
    // 1689 and 140 are move codes the session accepts from the start, while the value built by the
    // shift is rejected.
    assertTrue(s.containsMove(1689));
    assertTrue(s.containsMove(140));
    assertFalse(s.containsMove((13 << 7) + 37));
    // Depths 1 to 4 give 4, 13, 67 and 398 positions, and the final check shows the walk left the
    // start position untouched.
    assertEquals(13, perft(s, 2));
    assertEquals(67, perft(s, 3));
    assertEquals(398, perft(s, 4));
    assertEquals(START, fen(s));
  }

  @Test
  public void makeAndUnmakeRestoreEveryPositionOfARandomGame() {
    GameSession s = session(null);
    // Seed 7 makes the random game repeatable; play stops after 60 plies, at a game end, or when
    // no moves remain.
    Random random = new Random(7);
    for (int ply = 0; ply < 60 && !end(s).gameEnded; ply++) {
      List<ExtMove> moves = legal(s);
      if (moves.isEmpty()) {
        break;
      }
      String before = fen(s);
      long key = s.engine.state.key;
      // Each legal move is applied and unmade, and both the position text and the state key must
      // come back unchanged.
      for (ExtMove move : moves) {
        s.engine.applyMove(s.position.attackTables, s.position.moveTable, s.position.zobrist, move.move, null);
        s.engine.unmakeMove(s.position.attackTables, s.position.moveTable, move.move);
        assertEquals(before, fen(s));
        assertEquals(key, s.engine.state.key);
      }
      s.makeMove(moves.get(random.nextInt(moves.size())).move);
    }
  }

  @Test
  public void copiedSessionMovesOnItsOwn() {
    GameSession s = session(null);
    s.makeMove(1689);
    // The copy must not share position state: a move on the copy changes only its own position,
    // and undoing it makes the two match again.
    GameSession copy = new GameSession(s);
    assertEquals(fen(s), fen(copy));
    assertEquals(legal(s), legal(copy));
    // The copy's worker holds one entry per legal move of the copied position.
    assertEquals(legal(s).size(), copy.engine.worker.entries.size());
    copy.makeMove(legal(copy).get(0).move);
    assertNotEquals(fen(s), fen(copy));
    copy.undoMove();
    assertEquals(fen(s), fen(copy));
  }

  @Test
  public void halfQualifiersKeepTheStepsOfTheirHalf() {
    // The right and left qualifiers give mirrored step sets: 25, 14, -10, -23 against 23, 10, -14,
    // -25.
    assertEquals(Set.of(25, 14, -10, -23), PatternTable.PatternRules.parse("rhN", "right").baseMaps[0].keySet());
    assertEquals(Set.of(23, 10, -14, -25), PatternTable.PatternRules.parse("lhN", "left").baseMaps[0].keySet());
  }

  @Test
  public void lionCannotStepIntoAttackAndAStuckSideHasNoMoves() {
    // With the two lions facing each other, every generated move's low seven bits stay below 24.
    GameSession s = session("1l1/3/1L1/3[] w 0 1");
    for (ExtMove move : legal(s)) {
      assertTrue((move.move & 127) < 24);
    }
    // The side to move is in check with no legal moves, yet checkGameEnd with 0 reports no end, so
    // callers must test the empty move list themselves.
    GameSession mated = session("2e/gCl/1CG/EL1[] b 4 3");
    assertTrue(mated.engine.state.checkers.any());
    assertTrue(legal(mated).isEmpty());
    assertFalse(end(mated).gameEnded);
  }
}
