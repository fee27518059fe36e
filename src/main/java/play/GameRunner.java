/*
 * Ties the components and the exit hook into libGDX's Game life cycle.
 */
package play;

import com.badlogic.gdx.Game;

/**
 * The game's root listener: opens the first screen when the window starts, and runs the exit
 * hook when it closes.
 */
public class GameRunner<T> extends Game {
  public final GameComponents components;
  public final GameHooks hooks;

  public GameRunner(GameComponents components, events.EventBus eventBus, GameHooks hooks) {
    this.components = components;
    this.hooks = hooks;
  }

  @Override
  public void create() {
    // The provider builds the first screen only here, once libGDX is running.
    setScreen(components.firstScreen.get());
  }

  @Override
  public void dispose() {
    // Game.dispose hides the current screen first, then the exit hook runs.
    super.dispose();
    hooks.onExit.run();
  }
}
