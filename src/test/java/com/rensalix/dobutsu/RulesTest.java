/*
 * Exercises the dobutsu rules engine on a board built the way the providers build it. The tests
 * cover the start position, move validity, captures into hand and drops back onto the board,
 * promotion, undo, resetting to given rows, and the three ways a game ends. They also cover the
 * wrappers that turn applied moves into view changes and turn taps and stored bytes into moves.
 * Rows 0 and 5 act as the hand rows: first-side captures land on row 0 and second-side captures on
 * row 5. The static helpers are shared by every test in this class.
 */
package com.rensalix.dobutsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import java.util.ArrayList;
import java.util.List;

import logging.EngineBuilderFactory;
import piece.PieceSideResolver;
import result.GameResult;

import org.junit.Test;

public class RulesTest {
  /** A new game as the providers build it. */
  static DobutsuGameState newGame() {
    // Id 0 of SwitchProvider builds the game state from a board loader, a side resolver and an
    // engine builder. reset() then lays out the start position.
    DobutsuGameState game = (DobutsuGameState) new SwitchProvider(BoardLoaderProvider.InstanceHolder.INSTANCE,
        PieceSideResolver<DobutsuPieceType>::new, EngineBuilderFactory::new, 0).get();
    game.reset();
    return game;
  }

  /**
   * Cells are given as row then column. A deciding move carries no promotion choice until
   * withPromotionStatus or adjustMove sets one.
   */
  static DobutsuPieceMove move(int fromRow, int fromColumn, int toRow, int toColumn) {
    return DobutsuPieceMove.deciding(Cell.of(fromRow, fromColumn), Cell.of(toRow, toColumn));
  }

  /** Checks and makes each move. */
  static void play(DobutsuGameState game, DobutsuPieceMove... moves) {
    for (DobutsuPieceMove move : moves) {
      // The message names the move's cells, so a failing step in a long sequence shows which move
      // was refused.
      assertTrue(move.getFromCell() + " " + move.getToCell(), game.isValid(move));
      game.doMove(move);
    }
  }

  /**
   * Lists every cell in the dimension's iteration order. Empty cells become the text "null", so
   * two lists are equal only if the whole board, hand rows included, matches.
   */
  static List<String> cells(DobutsuGameState game) {
    List<String> cells = new ArrayList<>();
    for (Cell cell : DobutsuGameState.BOARD_DIMENSION) {
      cells.add(String.valueOf(game.board.get(cell)));
    }
    return cells;
  }

  @Test
  public void newGameStartsFromTheStartPosition() {
    DobutsuGameState game = newGame();
    assertEquals(DobutsuPieceType.FIRST_KING, game.board.get(Cell.of(1, 1)));
    assertEquals(DobutsuPieceType.SECOND_KING, game.board.get(Cell.of(4, 1)));
    assertEquals(DobutsuPieceType.FIRST_PAWN, game.board.get(Cell.of(2, 1)));
    assertNull(game.board.get(Cell.of(0, 2)));
    assertEquals(GameSide.FIRST, game.getSideToMove());
    assertEquals(GameResult.ONGOING, game.getCheckState());
    // The first side has exactly four legal moves from the start.
    assertEquals(4, game.generateMoves().size());
    assertEquals("gle/1c1/1C1/ELG[] w 0 1", new BoardDescriber(game).exportPosition());
    assertEquals(3, new BoardDescriber(game).formatVersion());
  }

  @Test
  public void onlyLegalMovesAreValid() {
    DobutsuGameState game = newGame();
    // The refused moves include the king stepping onto its own piece at (1,2), a piece moving into
    // hand row 0, and the king moving two rows at once.
    assertTrue(game.isValid(move(1, 2, 2, 2)));
    assertFalse(game.isValid(move(4, 0, 3, 0)));
    assertFalse(game.isValid(move(1, 1, 1, 2)));
    assertFalse(game.isValid(move(2, 0, 3, 0)));
    assertFalse(game.isValid(move(1, 0, 0, 0)));
    assertFalse(game.isValid(move(1, 1, 3, 1)));
    play(game, move(1, 2, 2, 2));
    assertEquals(DobutsuPieceType.FIRST_WAZIR, game.board.get(Cell.of(2, 2)));
    assertNull(game.board.get(Cell.of(1, 2)));
    assertEquals(GameSide.SECOND, game.getSideToMove());
    // After the first side moves, every generated move starts from a second-side piece.
    for (DobutsuPieceMove legal : game.generateMoves()) {
      assertEquals(GameSide.SECOND, new PieceSideResolver<DobutsuPieceType>().sideOf(game.board.get(legal.getFromCell())));
    }
  }

  @Test
  public void capturedPiecesGoToHandAndDropBack() {
    DobutsuGameState game = newGame();
    // The captured piece lands on the first side's hand cell (0,2), already turned into a
    // FIRST_PAWN, and countOf counts it.
    play(game, move(2, 1, 3, 1));
    assertEquals(DobutsuPieceType.FIRST_PAWN, game.board.get(Cell.of(0, 2)));
    assertEquals(1, game.countOf(DobutsuPieceType.FIRST_PAWN));
    // After the second king steps aside, the pawn in hand drops onto (2,1), which empties the hand
    // cell and brings the count back to 0.
    play(game, move(4, 1, 3, 2), move(0, 2, 2, 1));
    assertEquals(DobutsuPieceType.FIRST_PAWN, game.board.get(Cell.of(2, 1)));
    assertEquals(0, game.countOf(DobutsuPieceType.FIRST_PAWN));
    assertNull(game.board.get(Cell.of(0, 2)));
  }

  @Test
  public void chickOnTheLastRankBecomesAHenThatReturnsAsAChick() {
    DobutsuGameState game = newGame();
    // The chick reaching row 4 becomes a FIRST_GOLD. When the second side captures it, it goes to
    // hand cell (5,2) as an unpromoted SECOND_PAWN.
    play(game, move(2, 1, 3, 1), move(4, 1, 3, 0), move(3, 1, 4, 1));
    assertEquals(DobutsuPieceType.FIRST_GOLD, game.board.get(Cell.of(4, 1)));
    play(game, move(3, 0, 4, 1));
    assertEquals(DobutsuPieceType.SECOND_PAWN, game.board.get(Cell.of(5, 2)));
    assertEquals(1, game.countOf(DobutsuPieceType.SECOND_PAWN));
  }

  @Test
  public void undoRestoresThePositionHandsAndTurn() {
    DobutsuGameState game = newGame();
    // A new game has nothing to undo, so undo() reports false and leaves the board as it is.
    assertFalse(game.undo());
    List<String> start = cells(game);
    play(game, move(2, 1, 3, 1));
    List<String> afterCapture = cells(game);
    // The replies are kept so the test can check that, after undo, move generation gives the same
    // moves in the same order.
    List<DobutsuPieceMove> replies = game.generateMoves();
    play(game, move(4, 1, 3, 2), move(0, 2, 2, 1));
    // The two undos take back the drop and the king move. They restore the pawn in hand and give
    // the turn back to the second side.
    assertTrue(game.undo());
    assertTrue(game.undo());
    assertEquals(afterCapture, cells(game));
    assertEquals(1, game.countOf(DobutsuPieceType.FIRST_PAWN));
    assertEquals(GameSide.SECOND, game.getSideToMove());
    assertEquals(replies, game.generateMoves());
    assertTrue(game.undo());
    assertEquals(start, cells(game));
    assertEquals("gle/1c1/1C1/ELG[] w 0 1", new BoardDescriber(game).exportPosition());
  }

  @Test
  public void undoToTheStartOfALaterGameLeavesTheHandsEmpty() {
    DobutsuGameState game = newGame();
    play(game, move(2, 1, 3, 1));
    // The capture belongs to the game before reset. Undoing the only move of the new game must not
    // bring that pawn back into hand.
    game.reset();
    play(game, move(1, 2, 2, 2));
    assertTrue(game.undo());
    assertEquals(0, game.countOf(DobutsuPieceType.FIRST_PAWN));
  }

  @Test
  public void aGameResetToGivenRowsPlaysFromThemWithTheirHands() {
    DobutsuGameState game = newGame();
    play(game, move(1, 2, 2, 2));
    // The strings run from row 5 down to row 0, so the last string fills the first side's hand
    // row. Its piece at column 2 is the pawn dropped below.
    game.initialSfen = new String[] {"...", "gle", "...", ".C.", "ELG", "..C"};
    game.reset();
    assertEquals("gle/3/1C1/ELG[C] w 0 1", new BoardDescriber(game).exportPosition());
    assertEquals(1, game.countOf(DobutsuPieceType.FIRST_PAWN));
    play(game, move(0, 2, 3, 1));
    assertEquals(0, game.countOf(DobutsuPieceType.FIRST_PAWN));
    assertNull(game.board.get(Cell.of(0, 2)));
  }

  @Test
  public void gameEndsByTryByMateAndByRepetition() {
    DobutsuGameState tried = newGame();
    // The first king walks to row 4 and wins by reaching it. No moves are generated once the game
    // is decided.
    play(tried, move(1, 1, 2, 2), move(4, 1, 3, 0), move(2, 2, 3, 2), move(3, 1, 2, 1), move(3, 2, 4, 2));
    assertEquals(GameSide.FIRST, tried.getCheckState().winner);
    assertTrue(tried.generateMoves().isEmpty());

    DobutsuGameState mated = newGame();
    play(mated, move(2, 1, 3, 1), move(4, 1, 3, 2), move(0, 2, 2, 1), move(4, 0, 3, 0), move(1, 2, 2, 2));
    assertEquals(GameSide.FIRST, mated.getCheckState().winner);
    // getCheckedKingCell gives the mated second king's cell.
    assertEquals(Cell.of(3, 2), mated.getCheckedKingCell());

    DobutsuGameState repeated = newGame();
    // The state is still ongoing before each round. The draw appears only after the four-move
    // cycle has been played twice.
    for (int round = 0; round < 2; round++) {
      assertEquals(GameResult.ONGOING, repeated.getCheckState());
      play(repeated, move(1, 2, 2, 2), move(4, 0, 3, 0), move(2, 2, 1, 2), move(3, 0, 4, 0));
    }
    assertEquals(GameResult.DRAW, repeated.getCheckState());
  }

  @Test
  public void moveDiffReportsMovedCapturedAndChangedPieces() {
    DobutsuGameState board = newGame();
    // Id 0 of ProviderFactory wraps the board in DobutsuGameState2. Each applyMove returns a
    // CapturedPieces describing what changed on the board.
    DobutsuGameState2 game = (DobutsuGameState2) new ProviderFactory(ruleset.Rules::new, () -> board, 0).get();
    CapturedPieces capture = (CapturedPieces) game.applyMove(move(2, 1, 3, 1));
    // For a capture, the mover's new cell is the valid row piece. The taken piece shows up as
    // moved to hand cell (0,2) and as changed in type to FIRST_PAWN.
    assertEquals(Cell.of(3, 1), capture.getValidRowPiece().cell);
    assertEquals(DobutsuPieceType.FIRST_PAWN, capture.getValidRowPiece().type);
    assertEquals(1, capture.getMovedPieces().size());
    assertEquals(Cell.of(0, 2), capture.getMovedPieces().get(0).cell);
    assertEquals(DobutsuPieceType.FIRST_PAWN, capture.getChangedPieces().get(0).type);
    assertTrue(capture.getAddedPieces().isEmpty());
    assertFalse(capture.hasCapturedPiece());
    game.applyMove(move(4, 1, 3, 2));
    CapturedPieces drop = (CapturedPieces) game.applyMove(move(0, 2, 2, 1));
    assertEquals(Cell.of(2, 1), drop.getValidRowPiece().cell);
    // A drop moves nothing else, so its moved list is empty.
    assertTrue(drop.getMovedPieces().isEmpty());
    assertFalse(game.status().isDecided());
    assertTrue(game.canApply(board.legalMoves().get(0)));
    assertFalse(game.canApply(move(3, 2, 2, 2)));
    // adjustMove sets the promotion status from its flag on a move to the last row.
    assertEquals(DobutsuPieceMove.PromotionStatus.YES, ((DobutsuPieceMove) game.adjustMove(move(3, 1, 4, 1), true)).getPromotionStatus());
    assertEquals(DobutsuPieceMove.PromotionStatus.NO, ((DobutsuPieceMove) game.adjustMove(move(3, 1, 4, 1), false)).getPromotionStatus());
  }

  @Test
  public void tapsAndStoredMovesBecomeMovesTheRulesAccept() {
    DobutsuGameState board = newGame();
    // Id 3 of ProviderSwitch, given the board through MultiProvider id 0, yields a move source
    // that makes moves straight from a tap. It asks for no confirmation and keeps no origin cell.
    DobutsuMoveSource source = (DobutsuMoveSource) new ProviderSwitch(new DobutsuModule(), new MultiProvider(() -> board, 0), 3).get();
    PieceMove tapped = source.createMove(Cell.of(1, 1), Cell.of(2, 0));
    assertTrue(board.isValid(tapped));
    assertFalse(source.requiresConfirmation());
    assertNull(source.originCell());
    // MultiProvider id 1 builds the byte decoder for the board dimension, and the supplier hands
    // out a decoder for that dimension.
    BoardSupplier supplier = (BoardSupplier) new BoardSessionProvider(new DobutsuModule(),
        () -> (PieceMoveDecoder) new MultiProvider(() -> DobutsuGameState.BOARD_DIMENSION, 1).get()).get();
    PieceMove stored = supplier.forDimension(DobutsuGameState.BOARD_DIMENSION).decode(new byte[] {5, 8, 1}, 0);
    assertTrue(board.isValid(stored));
    board.doMove(stored);
    // The decoded move plays on the board like a tapped one and puts the wazir on (2,2).
    assertEquals(DobutsuPieceType.FIRST_WAZIR, board.board.get(Cell.of(2, 2)));
  }
}
