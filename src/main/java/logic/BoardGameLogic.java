/*
 * Base logic of a board game. Subclasses give the pieces, player count, search depth, images and
 * board setup. notifyBoardChanged tells subscribers through the shared ResultFuture.
 */
package logic;

import com.rensalix.serializable.side.GameSide;

import events.GameEvent;
import events.GameEventType;
import events.ResultFuture;

import java.util.List;

/**
 * The logic of a game on a board; tells the game's events when the board changes.
 */
public abstract class BoardGameLogic extends gameplay.GameLogic {
  public final ResultFuture<GameEvent> resultFuture;
  public final board.MutableBoard<?> board;

  public BoardGameLogic(ResultFuture<GameEvent> resultFuture, board.MutableBoard<?> board) {
    this.resultFuture = resultFuture;
    this.board = board;
  }

  public abstract List<Integer> getPieceIds(GameSide gameSide);

  public abstract int getPlayerCount();

  public abstract int getSearchDepth();

  public abstract String getPieceImageName(int typeId);

  public abstract void setUpBoard();

  public void notifyBoardChanged() {
    // The lambda is a GameEvent whose getType gives BOARD_CHANGED. Whether delivery happens now or
    // later depends on the ResultFuture passed in; an ExecutorChannel, for example, defers it to
    // its executor.
    resultFuture.publish(() -> GameEventType.BOARD_CHANGED);
  }
}
