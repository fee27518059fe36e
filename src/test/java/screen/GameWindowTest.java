/*
 * Drives the Dobutsu game screen through a DobutsuComponent on headless libGDX. Taps go straight
 * to the board controller, settle renders frames until animations finish, and actors are read back
 * from the grid by cell. The tests cover two humans playing to a win, captures filling the hand
 * and its count label, and selection only by the side to move. They also cover a computer reply
 * arriving as a posted runnable, and the panels' names, avatars, clocks and layout. The two-player
 * tests clear match.difficulties, while the computer test puts a difficulty for SECOND only.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.dobutsu.DobutsuGameScreen;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import aa.PieceActor;
import app.board.GameBoardPanel;
import app.dobutsu.di.DobutsuComponent;
import boardview.GridBoardGroup;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameWindowTest {
  /**
   * Installs the headless Gdx once for the class, before any component builds screens or loads
   * assets.
   */
  @BeforeClass
  public static void gdx() {
    HeadlessGdx.start();
  }

  static DobutsuGameScreen open(DobutsuComponent component) {
    DobutsuGameScreen screen = component.gameScreen.get();
    screen.show();
    return screen;
  }

  static void tap(DobutsuComponent component, int row, int column) {
    // Goes to the controller directly rather than through input events; in these tests a tap on a
    // from-cell and then one on a to-cell makes a move.
    component.boardScreen.get().controller.tap(Cell.of(row, column));
  }

  /** Lets the animations run out. */
  static void settle(DobutsuGameScreen screen) {
    // Two frames of 0.3 seconds, 0.6 in all, which the tests take as long enough for move
    // animations to finish before the grid is read.
    screen.render(0.3f);
    screen.render(0.3f);
  }

  static PieceActor<?> actorAt(DobutsuGameScreen screen, int row, int column) {
    GridBoardGroup<?, ?, ?> grid = screen.grid();
    // The index is row * 3 + column, three columns to a row: cell (2, 1) is 7 and (5, 2) is 17; an
    // empty cell gives null, as several asserts expect.
    return (PieceActor<?>) grid.pieceLayer.grid.p.get(row * 3 + column);
  }

  static Texture texture(Image image) {
    // Assumes the image shows a TextureRegionDrawable; any other drawable throws
    // ClassCastException.
    return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
  }

  @Test
  public void twoPlayersPlayByTapsUntilATry() {
    DobutsuComponent component = new DobutsuComponent();
    component.match.difficulties.clear();
    DobutsuGameScreen screen = open(component);
    GameBoardPanel panel = component.panel.get();
    assertEquals(DobutsuPieceType.FIRST_KING, actorAt(screen, 1, 1).model.type);
    assertTrue(panel.getTimerIcon(GameSide.FIRST).isVisible());
    assertFalse(panel.getTimerIcon(GameSide.SECOND).isVisible());

    // Tapping the king selects its cell; then tapping (3, 1), two rows away and out of its reach,
    // clears the selection and leaves the king at (1, 1).
    tap(component, 1, 1);
    assertEquals(Cell.of(1, 1), component.highlighter.get().cell);
    tap(component, 3, 1);
    assertNull(component.highlighter.get().cell);
    assertEquals(DobutsuPieceType.FIRST_KING, actorAt(screen, 1, 1).model.type);
    tap(component, 1, 1);
    // The king steps diagonally to (2, 2), and the timer icon passes from FIRST to SECOND.
    tap(component, 2, 2);
    settle(screen);
    assertEquals(DobutsuPieceType.FIRST_KING, actorAt(screen, 2, 2).model.type);
    assertFalse(panel.getTimerIcon(GameSide.FIRST).isVisible());
    assertTrue(panel.getTimerIcon(GameSide.SECOND).isVisible());

    // Each row is from-row, from-column, to-row, to-column, alternating sides: SECOND (4, 1) to
    // (3, 0), FIRST (2, 2) to (3, 2), SECOND (3, 1) to (2, 1).
    int[][] taps = {{4, 1, 3, 0}, {2, 2, 3, 2}, {3, 1, 2, 1}};
    for (int[] move : taps) {
      tap(component, move[0], move[1]);
      tap(component, move[2], move[3]);
      settle(screen);
    }
    assertEquals(DobutsuPieceType.SECOND_PAWN, actorAt(screen, 2, 1).model.type);
    assertEquals(DobutsuPieceType.SECOND_PAWN, actorAt(screen, 5, 2).model.type);
    // The king steps from (3, 2) to (4, 2), and this move is expected to end the game with FIRST
    // the winner, the overlay visible and the status text set.
    tap(component, 3, 2);
    tap(component, 4, 2);
    settle(screen);
    assertEquals(DobutsuPieceType.FIRST_FERS, actorAt(screen, 0, 1).model.type);
    assertTrue(screen.over);
    assertTrue(panel.overlay.isVisible());
    assertEquals("Player 1 wins!", panel.statusLabel.getText().toString());
  }

  @Test
  public void capturedPiecesFillTheHandAndItsCount() {
    DobutsuComponent component = new DobutsuComponent();
    component.match.difficulties.clear();
    DobutsuGameScreen screen = open(component);
    Label chicks = component.boardView.get().inventoryLabels.labels.get(DobutsuPieceType.FIRST_PAWN);
    // Six moves alternating from FIRST; the last takes the piece on (5, 2) to (2, 1), so (5, 2) is
    // asserted empty and (2, 1) holds a SECOND_PAWN.
    int[][] moves = {{2, 1, 3, 1}, {4, 1, 3, 0}, {3, 1, 4, 1}, {3, 0, 4, 1}, {1, 2, 2, 2}, {5, 2, 2, 1}};
    for (int[] move : moves) {
      tap(component, move[0], move[1]);
      tap(component, move[2], move[3]);
      settle(screen);
    }
    assertEquals(DobutsuPieceType.FIRST_PAWN, actorAt(screen, 0, 2).model.type);
    // The count label is still empty here and must read "2" after the next capture.
    assertEquals("", chicks.getText().toString());
    assertNull(actorAt(screen, 5, 2));
    assertEquals(DobutsuPieceType.SECOND_PAWN, actorAt(screen, 2, 1).model.type);
    tap(component, 1, 0);
    // FIRST's piece from (1, 0) takes the SECOND_PAWN on (2, 1) and then shows as a FIRST_FERS
    // there.
    tap(component, 2, 1);
    settle(screen);
    assertEquals("2", chicks.getText().toString());
    assertEquals(DobutsuPieceType.FIRST_FERS, actorAt(screen, 2, 1).model.type);
    float labelX = chicks.getX();
    // Resizing the grid to 240 by 480 must move the count label left, so its position has to
    // follow the grid size rather than stay where it was first laid out.
    screen.grid().setSize(240, 480);
    assertTrue(chicks.getX() < labelX);
  }

  @Test
  public void aTapPicksOnlyAPieceOfTheSideToMove() {
    DobutsuComponent component = new DobutsuComponent();
    component.match.difficulties.clear();
    DobutsuGameScreen screen = open(component);
    // FIRST moves (2, 1) to (3, 1), then SECOND moves from (4, 2) onto (3, 1), leaving FIRST to
    // move.
    int[][] moves = {{2, 1, 3, 1}, {4, 2, 3, 1}};
    for (int[] move : moves) {
      tap(component, move[0], move[1]);
      tap(component, move[2], move[3]);
      settle(screen);
    }
    // With FIRST to move, a tap on (5, 2) selects nothing, and a tap on the empty (2, 1) changes
    // no turn; only the tap on (0, 2) then selects.
    tap(component, 5, 2);
    assertNull(component.highlighter.get().cell);
    tap(component, 2, 1);
    assertNull(actorAt(screen, 2, 1));
    assertEquals(GameSide.FIRST, component.board.get().getSideToMove());
    tap(component, 0, 2);
    assertEquals(Cell.of(0, 2), component.highlighter.get().cell);
  }

  @Test
  public void computerAnswersTheHumanThroughTheScreen() throws Exception {
    DobutsuComponent component = new DobutsuComponent();
    // Only SECOND has a difficulty, so the test taps for FIRST and SECOND is left to the computer.
    component.match.difficulties.put(GameSide.SECOND, AIDifficulty.VERY_EASY);
    DobutsuGameScreen screen = open(component);
    tap(component, 1, 2);
    tap(component, 2, 2);
    settle(screen);
    // busy must hold after the human's move; the computer's answer reaches the screen only as a
    // runnable posted to Gdx.app, which HeadlessGdx keeps in posted.
    assertTrue(screen.busy);
    // Polls up to 200 times at 50 ms, ten seconds in all; if nothing was posted by then, remove(0)
    // throws and the test fails.
    for (int wait = 0; wait < 200 && HeadlessGdx.posted.isEmpty(); wait++) {
      Thread.sleep(50);
    }
    HeadlessGdx.posted.remove(0).run();
    settle(screen);
    assertFalse(screen.busy);
    assertEquals(GameSide.FIRST, component.board.get().getSideToMove());
    // Two moves are expected in the history: the human's and the computer's.
    assertEquals(2, ((com.rensalix.dobutsu.DobutsuGameState) component.board.get()).moveHistory.size());
  }

  @Test
  public void panelsShowNamesLevelsAvatarsAndClocks() {
    DobutsuComponent component = new DobutsuComponent();
    open(component);
    GameBoardPanel panel = component.panel.get();
    // FIRST's name must be cut to its first six letters, and SECOND's label must read "Player 2"
    // followed by two groups of stars, with the third AI avatar.
    panel.setPlayerInfo("Alexander", null, null, null, AIDifficulty.HARD, 1250);
    assertEquals("Alexan", panel.getNameLabel(GameSide.FIRST).getText().toString());
    assertEquals("Player 2 \u2605\u2605\u2605\u2605 \u2605\u2605", panel.getNameLabel(GameSide.SECOND).getText().toString());
    assertEquals(component.assets.get().get("AIAvatar3.png", Texture.class), texture(panel.getPanel(GameSide.SECOND).avatar));
    assertEquals(component.assets.get().get("humanAvatar.png", Texture.class), texture(panel.getPanel(GameSide.FIRST).avatar));
    // The clocks show minutes and seconds: 9 gives 00:09 in red (0xff4040) and 75 gives 01:15 in
    // white.
    panel.updateTimers(false, 9, 75);
    Label first = panel.getTimerLabel(GameSide.FIRST);
    assertEquals("00:09", first.getText().toString());
    assertEquals(0xff4040, Color.rgb888(first.getColor()));
    assertEquals(0xffffff, Color.rgb888(panel.getTimerLabel(GameSide.SECOND).getColor()));
    assertEquals("01:15", panel.getTimerLabel(GameSide.SECOND).getText().toString());
    GameBoardPanel.PlayerPanel bottom = panel.getPanel(GameSide.FIRST);
    // With the stage 1000 by 300, the background is expected at x 1000 - 160 - 30 = 810 and y 150
    // - 50 = 100, half the height less 50, and the avatar 30 from the left.
    bottom.stage.setSize(1000, 300);
    assertEquals(1000 - 160 - 30, bottom.background.getX(), 0.01f);
    assertEquals(150 - 50, bottom.background.getY(), 0.01f);
    assertEquals(30, bottom.avatar.getX(), 0.01f);
  }
}
