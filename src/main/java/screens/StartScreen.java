/*
 * Builds its stage the first time it is shown and reuses it after that. The stage holds the menu
 * table, a demo board that render advances on a timer, and at most one page centred over the menu.
 * Pages come from showPage, from confirm or from the piece-set chooser, and reset removes the
 * current one. A game starts in one of two ways: start swaps in the game screen at once, while
 * open fades the stage out first. The factory's event channel also redraws the demo board whenever
 * the piece set changes.
 */
package screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.function.Consumer;
import javax.inject.Provider;

import app.board2.AttackTables;
import app.board2.BoardFactory;
import app.board2.BoardStartAction;
import app.board2.PurchaseRestoreAction;
import app.board2.RestorePurchaseCallback;
import app.board2.ThemeChooserFactory;
import assets.AssetPack;
import demo.DemoBoardController;
import demo.DemoScript;
import events.EventSubscription;
import events.GameEventType;
import geometry.Size;
import runtime.GameMode;
import settings.Settings;
import transitions.Transition;

/**
 * The screen the app opens on: the game's name over a board on which the demo plays, and the
 * buttons that start a game for one or two players, choose the piece set, and restore or buy
 * purchases. A list or a question opens over it until it is reset.
 */
public class StartScreen extends Screen {
  /**
   * Virtual size of the stage's FitViewport; pages are centred in this space, not in device
   * pixels.
   */
  public static final float WIDTH = 720;
  public static final float HEIGHT = 1280;
  /**
   * Cell size of the demo board, which is shown 3 by 6 cells, so 240 by 480 units.
   */
  public static final float CELL = 80;
  /**
   * Seconds between demo moves.
   */
  public static final float STEP_SECONDS = 2;

  public final BoardFactory factory;
  public final Game runner;
  public final Provider<? extends com.badlogic.gdx.Screen> game;
  /** Sets up who plays the next game, by its mode. */
  public final Consumer<GameMode> matches;
  public final ThemeChooserFactory themes;
  public final DemoScript demo;
  public final Provider<DemoBoardController> demoBoard;
  public final AssetPack images;
  public final String title;
  /** What the buttons act on, one for each mode of game; set by whoever makes the screen. */
  public AttackTables onePlayer;
  public AttackTables twoPlayers;
  public Stage stage;
  /**
   * Taken from the provider in build; null until the first show.
   */
  public DemoBoardController board;
  /** The list or question shown over the screen, or null. */
  public Actor page;
  /**
   * Time gathered toward the next demo step; after each render it is below STEP_SECONDS.
   */
  public float demoTime;

  public StartScreen(BoardFactory factory, Game runner, Provider<? extends com.badlogic.gdx.Screen> game, Consumer<GameMode> matches, ThemeChooserFactory themes, DemoScript demo, Provider<DemoBoardController> demoBoard, AssetPack images, String title) {
    super(factory.eventsProvider.get());
    this.factory = factory;
    this.runner = runner;
    this.game = game;
    this.matches = matches;
    this.themes = themes;
    this.demo = demo;
    this.demoBoard = demoBoard;
    this.images = images;
    this.title = title;
  }

  @Override
  public void show() {
    // Builds only once; later shows keep the existing stage and any open page, and only take input
    // again.
    if (stage == null) {
      // Loads the image pack into the shared asset manager once, before the stage exists.
      images.load(factory.assetManagerProvider.get());
      stage = new Stage(new FitViewport(WIDTH, HEIGHT));
      build();
    }
    // Input is routed to this stage on every show, because another screen may have taken it.
    Gdx.input.setInputProcessor(stage);
  }

  public void build() {
    Settings settings = factory.settingsProvider.get();
    board = demoBoard.get();
    Table menu = new Table();
    menu.setFillParent(true);
    menu.add(settings.label(title)).padBottom(30).row();
    // The demo board's own view sits in the menu at 3 by 6 cells.
    menu.add(board.view).size(3 * CELL, 6 * CELL).padBottom(40).row();
    menu.add(settings.button("One player", new RestorePurchaseCallback(onePlayer, 0))).width(460).pad(8).row();
    menu.add(settings.button("Two players", new RestorePurchaseCallback(twoPlayers, 0))).width(460).pad(8).row();
    // A new chooser is made on each click at 600 by 700, so showPage places it at (60, 290).
    menu.add(settings.button("Piece sets", () -> showPage(themes.create(this, new Size(600, 700))))).width(460).pad(8).row();
    menu.add(settings.button("Restore purchases", new PurchaseRestoreAction(onePlayer, 1))).width(460).pad(8).row();
    menu.add(settings.button("Premium", new RestorePurchaseCallback(onePlayer, 1))).width(460).pad(8).row();
    stage.addActor(menu);
    // Subscribed only once, because build runs only on the first show; each piece-set change
    // redraws the demo board.
    events.subscribe(new EventSubscription<>(event -> event.getType() == GameEventType.PIECE_SET_CHANGED, board::refreshView));
    // The demo board is put in its starting state once it is in the menu.
    board.resetBoard();
  }

  /** Shows the page, sized already, in the middle of the screen. */
  public void showPage(Actor page) {
    // Any earlier page is removed first, so at most one page is on the stage at a time.
    reset();
    this.page = page;
    // Centres using the page's current size, so the page must be sized before this call; a
    // 540-wide page ends up at x = 90.
    page.setPosition((WIDTH - page.getWidth()) / 2, (HEIGHT - page.getHeight()) / 2);
    stage.addActor(page);
  }

  @Override
  public void reset() {
    if (page != null) {
      page.remove();
      page = null;
    }
  }

  /** Asks the question; OK closes it and runs the action, Cancel only closes it. */
  public void confirm(String message, Runnable action) {
    Settings settings = factory.settingsProvider.get();
    Table question = settings.panel();
    Label text = settings.label(message);
    // Wrapping inside a fixed 540-wide cell breaks a long message into lines instead of widening
    // the panel.
    text.setWrap(true);
    question.add(text).width(540).colspan(2).padBottom(30).row();
    // Closes the question before running the action, so a page the action shows for itself is not
    // removed right after.
    question.add(settings.button("OK", () -> {
      reset();
      action.run();
    })).pad(8);
    question.add(settings.button("Cancel", new PurchaseRestoreAction(onePlayer, 2))).pad(8);
    // Packing gives the panel its preferred size, which showPage needs in order to centre it.
    question.pack();
    showPage(question);
  }

  public void startOnePlayer() {
    // The mode is set before the action runs, so it is already in place when that action runs.
    matches.accept(GameMode.ONE_PLAYER);
    new BoardStartAction(onePlayer, 0).run();
  }

  public void startTwoPlayers() {
    matches.accept(GameMode.TWO_PLAYER);
    new BoardStartAction(twoPlayers, 0).run();
  }

  /** Opens the game screen at once. */
  public void start() {
    runner.setScreen(game.get());
  }

  /** Opens the game screen once this screen has faded out; unless kept, the page over it closes. */
  public void open(Transition transition, boolean keepPage) {
    // Fades the whole stage over the transition's duration, 0.3 seconds for FADE, and switches
    // screens only when the fade has finished.
    stage.addAction(Actions.sequence(Actions.fadeOut(transition.duration), Actions.run(() -> {
      if (!keepPage) {
        reset();
      }
      runner.setScreen(game.get());
    })));
  }

  @Override
  public void render(float delta) {
    // Time is gathered only while the demo is enabled, so the demo never catches up on time spent
    // disabled.
    if (demo.isEnabled()) {
      demoTime += delta;
      if (demoTime >= STEP_SECONDS) {
        // Subtracting keeps the overshoot: frames that add up to 2.1 seconds make one step and
        // carry 0.1. At most one step runs per frame, so a 4.5-second frame steps now and again on
        // the next frame.
        demoTime -= STEP_SECONDS;
        demo.advance(board);
      }
    }
    Gdx.gl.glClearColor(0.12f, 0.1f, 0.08f, 1f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    stage.act(delta);
    stage.draw();
  }

  @Override
  public void resize(int width, int height) {
    // Passing true centres the camera, so the 720 by 1280 world stays centred with bars on the
    // longer side.
    stage.getViewport().update(width, height, true);
  }
}
