package play;

/**
 * Runs a game.
 */
public class GameRunner<T> {
  public final GameComponents components;
  public final events.EventBus eventBus;
  public final GameHooks hooks;

  public GameRunner(GameComponents components, events.EventBus eventBus, GameHooks hooks) {
    this.components = components;
    this.eventBus = eventBus;
    this.hooks = hooks;
  }
}
