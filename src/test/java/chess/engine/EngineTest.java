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

import logging.EngineBuilderFactory;
import moves.Orientation;
import piece.PieceSideResolver;

import org.junit.Test;

public class EngineTest {
  private static final String START = "gle/1c1/1C1/ELG[] w 0 1";

  /** The engine session of a new game, set to the given position. */
  static GameSession session(String fen) {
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
    long started = System.nanoTime();
    GameSession s = session(null);
    assertTrue(System.nanoTime() - started < 5_000_000_000L);
    assertEquals(START, fen(s));
    assertEquals(4, legal(s).size());
    assertTrue(s.containsMove(1689));
    assertTrue(s.containsMove(140));
    assertFalse(s.containsMove((13 << 7) + 37));
    assertEquals(13, perft(s, 2));
    assertEquals(67, perft(s, 3));
    assertEquals(398, perft(s, 4));
    assertEquals(START, fen(s));
  }

  @Test
  public void makeAndUnmakeRestoreEveryPositionOfARandomGame() {
    GameSession s = session(null);
    Random random = new Random(7);
    for (int ply = 0; ply < 60 && !end(s).gameEnded; ply++) {
      List<ExtMove> moves = legal(s);
      if (moves.isEmpty()) {
        break;
      }
      String before = fen(s);
      long key = s.engine.state.key;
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
    GameSession copy = new GameSession(s);
    assertEquals(fen(s), fen(copy));
    assertEquals(legal(s), legal(copy));
    assertEquals(legal(s).size(), copy.engine.worker.entries.size());
    copy.makeMove(legal(copy).get(0).move);
    assertNotEquals(fen(s), fen(copy));
    copy.undoMove();
    assertEquals(fen(s), fen(copy));
  }

  @Test
  public void capturesGoToHandAndDropOnAnyEmptySquare() {
    GameSession s = session(null);
    s.makeMove(1689);
    assertEquals("gle/1C1/3/ELG[C] b 0 1", fen(s));
    s.makeMove(4762);
    List<ExtMove> moves = legal(s);
    int drops = 0;
    for (ExtMove move : moves) {
      if ((move.move & 0x3C000) == 65536) {
        drops++;
      }
    }
    assertEquals(5, drops);
    assertTrue(s.containsMove(Orientation.encodeDrop(13, 19, 19)));
    s.makeMove(Orientation.encodeDrop(13, 19, 19));
    assertEquals("g1e/1Cl/1C1/ELG[] b 2 2", fen(s));
  }

  @Test
  public void chickPromotesOnTheLastRankAndReturnsToHandAsChick() {
    GameSession s = session("1l1/1C1/3/L2[] w 0 1");
    assertTrue(s.containsMove(Orientation.encodeSimple(81920, 25, 37)));
    assertFalse(s.containsMove((25 << 7) + 37));
    s.makeMove(Orientation.encodeSimple(81920, 25, 37));
    assertEquals("1H1/3/3/L2[] b 0 1", fen(s));
    assertEquals(0, legal(s).stream().filter(m -> (m.move & 127) == 37).count());
    s.undoMove();
    assertEquals("1l1/1C1/3/L2[] w 0 1", fen(s));
    GameSession hen = session("1l1/2H/3/L2[] b 0 1");
    hen.makeMove((37 << 7) + 26);
    assertEquals("3/2l/3/L2[c] w 0 2", fen(hen));
  }

  @Test
  public void lionReachingTheLastRankWins() {
    GameSession s = session("2l/L2/3/3[] w 0 1");
    s.makeMove((24 << 7) + 36);
    Position.GameEnd end = end(s);
    assertTrue(end.gameEnded);
    assertTrue(end.score < 0);
    assertTrue(legal(s).isEmpty());
  }

  @Test
  public void lionCannotStepIntoAttackAndAStuckSideHasNoMoves() {
    GameSession s = session("1l1/3/1L1/3[] w 0 1");
    for (ExtMove move : legal(s)) {
      assertTrue((move.move & 127) < 24);
    }
    GameSession mated = session("2e/gCl/1CG/EL1[] b 4 3");
    assertTrue(mated.engine.state.checkers.any());
    assertTrue(legal(mated).isEmpty());
    assertFalse(end(mated).gameEnded);
  }

  @Test
  public void thirdRepetitionIsADraw() {
    GameSession s = session(null);
    int[] shuffle = {(2 << 7) + 14, (36 << 7) + 24, (14 << 7) + 2, (24 << 7) + 36};
    for (int ply = 0; ply < 8; ply++) {
      assertFalse(end(s).gameEnded);
      s.makeMove(shuffle[ply % 4]);
    }
    assertTrue(end(s).gameEnded);
    assertEquals(0, end(s).score);
  }
}
