/*
 * Builds, by kind, one of two objects from three inner providers. Kind 0 builds a DobutsuGameState
 * from a board loader, side resolver and engine builder factory; otherwise a game runner is built
 * from components, event bus and hooks. The three providers are queried in order on each get, and
 * a new object is returned.
 */
package com.rensalix.dobutsu;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SwitchProvider implements Provider {
  public final int kind;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;

  public SwitchProvider(
          Provider firstProvider,
          Provider secondProvider,
          Provider thirdProvider,
          int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        var boardLoader = (BoardLoader) firstProvider.get();
        var sideResolver = (piece.PieceSideResolver) secondProvider.get();
        var engineBuilderFactory = (logging.EngineBuilderFactory) thirdProvider.get();
        return new DobutsuGameState(boardLoader, sideResolver, engineBuilderFactory);
      case 1:
      // Any kind other than 0 builds the runner.
      default:
        var components = (play.GameComponents) firstProvider.get();
        var eventBus = (events.EventBus) secondProvider.get();
        var hooks = (play.GameHooks) thirdProvider.get();
        return new play.GameRunner<>(components, eventBus, hooks);
    }
  }
}
