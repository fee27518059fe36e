/*
 * Drives the Dobutsu app from its start screen on headless libGDX. The component's runner creates
 * the window, buttons are found by their text, and their click runnables are run directly. The
 * tests cover starting one- and two-player games, the piece-set chooser and its button layout, and
 * the avatar picker on the game screen. They also cover the restore and premium questions with
 * their localized texts and font glyphs, and the demo game cycling on the start screen's board.
 * Each test builds its own DobutsuComponent and sets fields such as locale, gate or flags before
 * start.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.dobutsu.DobutsuGameState;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import aa.PieceActor;
import ads.PremiumStatus;
import app.board.GameBoardPanel;
import app.board2.AttackTables;
import app.board2.PurchaseRestoreAction;
import app.board2.RestorePurchaseCallback;
import app.board2.ThemeChooserFactory;
import app.board2.ThemeChooserScreen;
import app.board2.ThemePanel;
import app.board2.ThemeRows;
import app.board2.ThemeSelector;
import app.dobutsu.di.DobutsuComponent;
import board.PieceBoard;
import demo.DemoBoardController;
import geometry.Size;
import input.RunnableClickListener;
import players.PlayerType;
import purchases.PurchaseRequests;
import registry.Registry;
import runtime.GameMode;
import screen.HeadlessGdx;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartScreenTest {
  @BeforeClass
  public static void gdx() {
    HeadlessGdx.start();
  }

  /** The window starts: the runner opens its first screen. */
  static StartScreen start(DobutsuComponent component) {
    // create opens the first screen, which the cast takes to be a StartScreen.
    component.runner.create();
    return (StartScreen) component.runner.getScreen();
  }

  /** Lets the fade to the game screen run out. */
  static void fadeOut(StartScreen screen) {
    // Three frames of 0.2 seconds; the first test shows that after one such frame the start screen
    // is still current.
    screen.render(0.2f);
    screen.render(0.2f);
    screen.render(0.2f);
  }

  static Runnable handler(Actor actor) {
    // Returns the runnable of the first RunnableClickListener, so a click skips hit tests and
    // input events; an actor without one fails the test.
    for (EventListener listener : actor.getListeners()) {
      if (listener instanceof RunnableClickListener) {
        return ((RunnableClickListener) listener).runnable;
      }
    }
    throw new AssertionError("not clickable: " + actor);
  }

  static TextButton button(Group root, String text) {
    for (Actor actor : root.getChildren()) {
      // Depth-first over the actor tree, returning the first TextButton whose text matches
      // exactly; TextButtons are not searched inside, and null means no match, which makes handler
      // throw a NullPointerException.
      if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
        return (TextButton) actor;
      }
      if (actor instanceof Group && !(actor instanceof TextButton)) {
        TextButton found = button((Group) actor, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static void click(StartScreen screen, String text) {
    handler(button(screen.stage.getRoot(), text)).run();
  }

  static List<String> texts(List<Actor> actors) {
    List<String> texts = new ArrayList<>();
    for (Actor actor : actors) {
      // Every actor is cast to TextButton; any other kind throws ClassCastException.
      texts.add(((TextButton) actor).getText().toString());
    }
    return texts;
  }

  static String question(StartScreen screen) {
    // Assumes the open page is a Table whose first child is the question Label.
    return ((Label) ((Table) screen.page).getChildren().get(0)).getText().toString();
  }

  static Texture texture(Image image) {
    return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
  }

  /** Each piece of the position has its actor on its cell. */
  static void assertShows(DemoBoardController board) {
    PieceBoard<DobutsuPieceType> position = board.game.board.position();
    int pieces = 0;
    for (Coordinate cell : position.coordinates()) {
      // The actor index is row * 3 + column for every cell of the position; cell (1, 1) is index
      // 4.
      PieceActor<?> actor = (PieceActor<?>) board.view.pieceLayer.grid.p.get(((Cell) cell).getRow() * 3 + ((Cell) cell).getColumn());
      // -1 marks an empty cell; each piece's actor must match its type, and the child count
      // checked after the loop rules out extra actors on the layer.
      if (position.pieceIdAt(cell) != -1) {
        assertEquals(position.typeAt(cell), actor.model.type);
        pieces++;
      }
    }
    assertEquals(pieces, board.view.pieceLayer.getChildren().size);
  }

  @Test
  public void theWindowOpensOnTheStartScreenAndStartsGames() {
    DobutsuComponent two = new DobutsuComponent();
    StartScreen screen = start(two);
    Runnable twoPlayers = handler(button(screen.stage.getRoot(), "Two players"));
    // The two-player runnable is a RestorePurchaseCallback whose owner carries the game mode.
    assertEquals(GameMode.TWO_PLAYER, ((RestorePurchaseCallback) twoPlayers).owner.mode);
    twoPlayers.run();
    screen.render(0.2f);
    // One 0.2-second frame is not enough: the fade is still running and the start screen stays
    // current.
    assertSame(screen, two.runner.getScreen());
    fadeOut(screen);
    assertSame(two.gameScreen.get(), two.runner.getScreen());
    assertTrue(two.gameScreen.get().pieceRules.get().computerPlayers.isEmpty());
    assertEquals("Player 2", two.panel.get().getNameLabel(GameSide.SECOND).getText().toString());

    DobutsuComponent one = new DobutsuComponent();
    // This component has gate set to Flags(true), and the one-player game screen is expected to be
    // current right after the click, with no frame rendered.
    one.gate = new AttackTables.Flags(true);
    click(start(one), "One player");
    assertSame(one.gameScreen.get(), one.runner.getScreen());
    // Only SECOND is a computer player, and its label must read "Comput" followed by three stars.
    assertEquals(List.of(GameSide.SECOND), new ArrayList<>(one.gameScreen.get().pieceRules.get().computerPlayers.keySet()));
    assertEquals("Comput \u2605\u2605\u2605", one.panel.get().getNameLabel(GameSide.SECOND).getText().toString());
  }

  @Test
  public void choosingAPieceSetRedrawsTheBoards() {
    DobutsuComponent component = new DobutsuComponent();
    StartScreen screen = start(component);
    click(screen, "Piece sets");
    ThemeChooserScreen chooser = (ThemeChooserScreen) screen.page;
    assertEquals(List.of("Back"), texts(chooser.topActors));
    assertTrue(chooser.bottomActors.isEmpty());
    click(screen, "Dark");
    // The second entry gets a "> " mark once chosen, and the start screen's demo board must
    // already show images ending in Dark.png.
    assertEquals("> Dark", chooser.entryButtons.get(chooser.getEntries().get(1)).getText().toString());
    for (Actor actor : screen.board.view.pieceLayer.getChildren()) {
      assertTrue(((PieceActor<?>) actor).model.imageName.endsWith("Dark.png"));
    }
    // Back closes the chooser, leaving page null, and the Dark choice still holds for the next
    // game's lion at index 4, cell (1, 1).
    click(screen, "Back");
    assertNull(screen.page);
    click(screen, "Two players");
    fadeOut(screen);
    PieceActor<?> lion = (PieceActor<?>) component.gameScreen.get().grid().pieceLayer.grid.p.get(4);
    assertEquals(component.assets.get().get("FirstKingDark.png", Texture.class), texture(lion));
  }

  @Test
  public void theChooserHasAButtonPerChoiceOfMoreThanOneAndBackLast() {
    DobutsuComponent component = new DobutsuComponent();
    StartScreen screen = start(component);
    ThemeChooserFactory factory = component.themeChooser.get();
    // Two rows, the factory's own selector, a panel of two and flags on give "#50", "#28" and Back
    // on top and "#17" below; the texts are compared exactly as they stand.
    ThemeChooserScreen all = chooser(factory, screen, new ThemeRows(registry(screen, 2)), factory.selectorProvider.get(),
        new ThemePanel(registry(screen, 2)), true);
    assertEquals(List.of("#50", "#28", "Back"), texts(all.topActors));
    assertEquals(List.of("#17"), texts(all.bottomActors));
    // One row, a selector of two, an empty panel and flags off give "#52" and Back on top and
    // nothing below.
    ThemeChooserScreen toggle = chooser(factory, screen, new ThemeRows(registry(screen, 1)),
        new ThemeSelector(registry(screen, 2), null, null, null, null, null, null, null), new ThemePanel(registry(screen, 0)), false);
    assertEquals(List.of("#52", "Back"), texts(toggle.topActors));
    assertTrue(toggle.bottomActors.isEmpty());
  }

  static ThemeChooserScreen chooser(ThemeChooserFactory factory, Screen screen, ThemeRows rows, ThemeSelector selector, ThemePanel panel, boolean flags) {
    // Copies every provider of the component's factory except rows, selector, panel and the flags,
    // so each case varies only those four, laid out at 600 by 700.
    return new ThemeChooserFactory(factory.userTierProvider, factory.settingsProvider, factory.resultsProvider, factory.themeManagerProvider,
        factory.soundProvider, factory.storeProvider, factory.catalogProvider, () -> rows, () -> selector, () -> panel,
        factory.summaryProvider, () -> new AttackTables.Flags(flags)).create(screen, new Size(600, 700));
  }

  static Registry<Screen> registry(Screen screen, int count) {
    // A registry holding the given screen count times; a count of 0 gives an empty registry.
    Registry<Screen> registry = new Registry<>();
    for (int i = 0; i < count; i++) {
      registry.values.add(screen);
    }
    return registry;
  }

  @Test
  public void choosingAnAvatarChangesThePanelsPicture() {
    DobutsuComponent component = new DobutsuComponent();
    // Shows the game screen directly, without the runner or the start screen.
    component.gameScreen.get().show();
    assertEquals(3, component.avatars.get().avatarsByPlayer.size());
    GameBoardPanel panel = component.panel.get();
    // Clicking FIRST's avatar opens a page, which the test takes as the last actor on the game
    // stage.
    handler(panel.getPanel(GameSide.FIRST).avatar).run();
    Table page = (Table) component.gameScreen.get().stage.getActors().peek();
    Table player1 = (Table) page.getChildren().get(0);
    assertEquals("Player 1", ((Label) player1.getChildren().get(0)).getText().toString());
    // The third child of the Player 1 row picks the second avatar item, which must switch FIRST's
    // picture to humanAvatar2 and SECOND's to AIAvatar2.
    handler(player1.getChildren().get(2)).run();
    assertSame(component.avatars.get().getAvatar(PlayerType.PLAYER_1).getItems().get(1), component.avatars.get().getAvatar(PlayerType.PLAYER_1).item);
    assertEquals(component.assets.get().get("humanAvatar2.png", Texture.class), texture(panel.getPanel(GameSide.FIRST).avatar));
    assertEquals(component.assets.get().get("AIAvatar2.png", Texture.class), texture(panel.getPanel(GameSide.SECOND).avatar));
    // The page's last child closes it, leaving the page without a parent.
    handler(page.getChildren().peek()).run();
    assertNull(page.getParent());
  }

  @Test
  public void restoreAsksThenRestoresAndRestoreThenBuyBuysAfter() {
    DobutsuComponent component = new DobutsuComponent();
    // The locale is fixed to English so the question and button texts match the English strings.
    component.locale = Locale.ENGLISH;
    StartScreen screen = start(component);
    Runnable restore = handler(button(screen.stage.getRoot(), "Restore purchases"));
    // The restore runnable is a PurchaseRestoreAction with actionId 1.
    assertEquals(1, ((PurchaseRestoreAction) restore).actionId);
    restore.run();
    assertEquals("Would you like to restore previously bought in-app purchases?", question(screen));
    click(screen, "OK");
    assertNull(screen.page);
    // Each request sent is appended to billingClient.requests, so the list records both order and
    // count.
    assertEquals(List.of("restore"), component.billingClient.requests);

    click(screen, "Premium");
    assertEquals(PurchaseRequests.forLocale(Locale.ENGLISH), question(screen));
    // Cancel sends nothing; OK on the Premium question then sends restore followed by purchase
    // premium.
    click(screen, "Cancel");
    assertEquals(List.of("restore"), component.billingClient.requests);
    click(screen, "Premium");
    click(screen, "OK");
    assertEquals(List.of("restore", "restore", "purchase premium"), component.billingClient.requests);
    // Nothing is owned after these requests, so PremiumStatus must report no premium.
    assertTrue(component.purchaseRequestsProvider.get().owned.isEmpty());
    assertFalse(new PremiumStatus(component.purchaseRequestsProvider.get()).isPremium());
  }

  @Test
  public void theRestoreQuestionIsInTheLocalesLanguage() {
    String[][] cases = {{"vi", "Bạn có muốn khôi phục lại gói dịch vụ đã mua trước đây không?"},
        {"ko", "이전에 구매하신 인앱결제를 복원하시겠습니까?"}};
    for (String[] language : cases) {
      DobutsuComponent component = new DobutsuComponent();
      component.locale = new Locale(language[0]);
      StartScreen screen = start(component);
      click(screen, "Restore purchases");
      assertEquals(language[1], question(screen));
    }
  }

  @Test
  public void theFontsHaveTheQuestionsLettersAndTheStars() {
    for (String language : new String[] {"vi", "ko"}) {
      DobutsuComponent component = new DobutsuComponent();
      component.locale = new Locale(language);
      StartScreen screen = start(component);
      click(screen, "Restore purchases");
      for (BitmapFont font : List.of(component.skin.get().font, ((Label) ((Table) screen.page).getChildren().get(0)).getStyle().font)) {
        // Every letter of the question, spaces removed, plus the star must have a real glyph in
        // both the skin font and the question label's font, not the missing-glyph fallback.
        for (char letter : (question(screen) + "\u2605").replace(" ", "").toCharArray()) {
          BitmapFont.Glyph glyph = font.getData().getGlyph(letter);
          assertTrue(language + " " + letter, glyph != null && glyph != font.getData().missingGlyph);
        }
      }
    }
  }

  @Test
  public void withTheFlagsOnRestoreThenBuyAsksNothing() {
    DobutsuComponent component = new DobutsuComponent();
    // Here Flags(true) goes to flags, not gate, and Premium must then open no question and send no
    // request.
    component.flags = new AttackTables.Flags(true);
    StartScreen screen = start(component);
    click(screen, "Premium");
    assertNull(screen.page);
    assertTrue(component.billingClient.requests.isEmpty());
  }

  @Test
  public void theDemoPlaysItsCycleOnTheStartScreensBoard() {
    DobutsuComponent component = new DobutsuComponent();
    StartScreen screen = start(component);
    DemoBoardController board = screen.board;
    DobutsuGameState game = (DobutsuGameState) component.demoGame.get().board;
    assertTrue(screen.demo.isEnabled());
    assertShows(board);
    // 4, 12 and 26 random moves, until the game ends after 24.
    int[] moves = {0, 4, 16, 24};
    // The first render adds no move; after each render the actors must still match the position.
    for (int step = 0; step < 4; step++) {
      screen.render(StartScreen.STEP_SECONDS);
      assertEquals(moves[step], game.moveHistory.size());
      assertShows(board);
    }
    assertTrue(component.demoGame.get().status().isDecided());
    // One more step after the game is decided restarts it, with the history empty and the
    // FIRST_KING back at index 4, cell (1, 1).
    screen.render(StartScreen.STEP_SECONDS);
    assertEquals(0, game.moveHistory.size());
    assertShows(board);
    assertEquals(DobutsuPieceType.FIRST_KING, ((PieceActor<?>) board.view.pieceLayer.grid.p.get(4)).model.type);
  }
}
