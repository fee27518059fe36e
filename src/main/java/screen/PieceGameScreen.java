/*
 * Runs one game on a libGDX screen. show lays out the stage, board and both player panels, then
 * starts a game. Every move, from tryMove or from the computer, goes through play, which applies
 * it, publishes BOARD_CHANGED and animates it; the animation's end calls nextTurn, which shows the
 * result or asks the computer. busy and over gate all moves, and render ticks the clocks.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import ai.AiPlayer;
import animation.MoveAnimator;
import app.board.BoardView;
import app.board.GameBoardPanel;
import app.callbacks.MultiCallback;
import app.callbacks.TaggedCallback;
import assets.AssetPack;
import boardview.BoardGroup;
import boardview.GridBoardGroup;
import events.GameEvent;
import events.GameEventType;
import events.ResultFuture;
import inject.Registry;
import moves.MoveApplier;
import moves.MoveRules;
import overlays.Overlay;
import pieceart.PieceStyles;
import refs.Ref;
import result.GameResult;
import rules.PieceRules;
import widgets.Labels;

/**
 * The screen of a game of pieces T played with moves M whose changes are R: the board between the
 * two players' panels. It makes the moves that the board's taps ask for, animates them, runs the
 * clocks, lets the computer answer for the sides it plays and shows the result at the end.
 */
public class PieceGameScreen<T extends Enum<T>, M, R> extends ScreenAdapter {
  public static final float WIDTH = 720;
  public static final float HEIGHT = 1280;
  /**
   * Cells are CELL units square in the 720×1280 virtual screen; show sizes the grid 3 by 6 of
   * them, 360×720.
   */
  public static final float CELL = 120;

  public final Registry registry;
  /**
   * Refs build the rules and board on first use; newGame clears pieceRules so it is rebuilt.
   */
  public final Ref<PieceRules<T, Cell, Dimension>> pieceRules;
  public final Ref<BoardGroup<T, Cell, Dimension>> board;
  public final ResultFuture<GameEvent> events;
  public final AssetManager assetManager;
  public final AssetPack assetPack;
  public final MoveAnimator<T, M> moveAnimator;
  public final MoveApplier<T, Cell, Dimension, M> moveApplier;
  public final Ref<Overlay> overlay;
  public final MoveRules<T, M> moveRules;
  public rc.GameStage stage;
  /** A move is being shown, or the computer is thinking: taps make no moves. */
  public boolean busy;
  /**
   * Set from the game status in nextTurn; while true, tryMove refuses, the clocks stop and the
   * computer is not asked.
   */
  public boolean over;

  public PieceGameScreen(Registry registry, Ref<PieceRules<T, Cell, Dimension>> pieceRules, Ref<BoardGroup<T, Cell, Dimension>> board, ResultFuture<GameEvent> events, AssetManager assetManager, AssetPack assetPack, MoveAnimator<T, M> moveAnimator, MoveApplier<T, Cell, Dimension, M> moveApplier, Ref<Overlay> overlay, PieceStyles<T> pieceStyles, MoveRules<T, M> moveRules, Labels labels) {
    this.registry = registry;
    this.pieceRules = pieceRules;
    this.board = board;
    this.events = events;
    this.assetManager = assetManager;
    this.assetPack = assetPack;
    this.moveAnimator = moveAnimator;
    this.moveApplier = moveApplier;
    this.overlay = overlay;
    this.moveRules = moveRules;
  }

  public GridBoardGroup<T, Cell, Dimension> grid() {
    return (GridBoardGroup<T, Cell, Dimension>) board.get();
  }

  public BoardView view() {
    return (BoardView) overlay.get();
  }

  @Override
  public void show() {
    registry.register(getClass());
    assetPack.load(assetManager);
    stage = new rc.GameStage(new FitViewport(WIDTH, HEIGHT));
    Gdx.input.setInputProcessor(stage);
    GridBoardGroup<T, Cell, Dimension> grid = grid();
    // Centres the grid: x = (720 − 360) / 2 = 180, y = (1280 − 720) / 2 = 280.
    grid.setBounds((WIDTH - 3 * CELL) / 2, (HEIGHT - 6 * CELL) / 2, 3 * CELL, 6 * CELL);
    stage.addActor(grid);
    BoardView view = view();
    new TaggedCallback(view.getLeftStage(), 0).accept(stage);
    new TaggedCallback(view.getRightStage(), 0).accept(stage);
    // The left panel fills the band above the grid, 1000 to 1280, and the right one the band
    // below, 0 to 280.
    view.getLeftStage().setBounds(0, HEIGHT - grid.getY(), WIDTH, grid.getY());
    view.getRightStage().setBounds(0, 0, WIDTH, grid.getY());
    view.clearPanels();
    view.attachTo(grid);
    // newGame comes last so the grid and panels are placed before the position and turn are shown.
    newGame();
  }

  /** Sets the pieces up for a new game and lets the first side play. */
  public void newGame() {
    // The rules are made anew, so the game is played by the match's players as they are now.
    pieceRules.value = null;
    PieceRules<T, Cell, Dimension> rules = pieceRules.get();
    rules.board().reset();
    grid().showPosition(rules.board().position(), rules::modelOf);
    events.publish(() -> GameEventType.BOARD_CHANGED);
    over = false;
    busy = false;
    timers().reset(timers().startSeconds);
    view().hideResult();
    new MultiCallback(rules.reporter, 7).accept(view());
    // If the computer plays the first side to move, nextTurn asks it for a move at once.
    nextTurn();
  }

  /** Makes a move that a player's taps ask for; false if it may not be made now. */
  public boolean tryMove(M move) {
    // Refuses during an animation or the computer's thinking, after the end, or on a computer's
    // turn; the rules are asked only when those pass.
    if (busy || over || computerPlayer() != null || !moveRules.isValid(move)) {
      return false;
    }
    play(move);
    return true;
  }

  public void play(M move) {
    // busy goes up before applying so taps during the animation are refused; the animation's end
    // lowers it.
    busy = true;
    // The game changes before the animation, so nextTurn reads the new position's status and side
    // to move.
    MoveChanges<T> changes = moveApplier.apply(move);
    events.publish(() -> GameEventType.BOARD_CHANGED);
    moveAnimator.animate(grid(), changes, pieceRules.get(), () -> {
      busy = false;
      nextTurn();
    });
  }

  /** Shows whose turn it is, or the result; asks the computer for its move on its turns. */
  public void nextTurn() {
    GameResult result = pieceRules.get().game.status();
    GameSide side = pieceRules.get().board().getSideToMove();
    over = result.isDecided();
    view().updateTurn(side, over, over);
    // The first flag is true only while FIRST is to move, the second only for SECOND; both are
    // false once over.
    view().updateAnimations(!over && side == GameSide.FIRST, !over && side == GameSide.SECOND);
    if (over) {
      view().showResult(result, null);
      events.publish((events.GameOverEvent) () -> GameEventType.GAME_OVER);
      return;
    }
    AiPlayer computer = computerPlayer();
    if (computer != null) {
      busy = true;
      // The answer may arrive on another thread; postRunnable plays it on the render thread, where
      // the game state is touched.
      computer.requestMove().thenAccept(move -> Gdx.app.postRunnable(() -> {
        busy = false;
        // A null answer plays nothing and requests nothing more.
        if (move != null) {
          @SuppressWarnings("unchecked")
          M computerMove = (M) move;
          play(computerMove);
        }
      }));
    }
  }

  /** The computer player of the side to move, or null if a human plays it. */
  public AiPlayer computerPlayer() {
    return pieceRules.get().computerPlayers.get(pieceRules.get().board().getSideToMove());
  }

  public match.TimerService timers() {
    return ((GameBoardPanel) view()).timerService;
  }

  @Override
  public void render(float delta) {
    // Only the clock of the side to move runs, by delta seconds, and none after the end.
    if (!over) {
      timers().tick(pieceRules.get().board().getSideToMove(), delta);
    }
    view().updateTimers(over, timers().secondsLeft(GameSide.FIRST), timers().secondsLeft(GameSide.SECOND));
    Gdx.gl.glClearColor(0.12f, 0.1f, 0.08f, 1f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    stage.act(delta);
    stage.draw();
  }

  @Override
  public void resize(int width, int height) {
    // true centres the camera; FitViewport keeps the 720×1280 aspect and letterboxes the rest.
    stage.getViewport().update(width, height, true);
  }
}
