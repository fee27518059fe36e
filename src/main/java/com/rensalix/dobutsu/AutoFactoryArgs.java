/*
 * Builds DemoPlayer instances. The game provider is null-checked once at construction. Each create
 * call then takes a game from it and rejects a null game with a NullPointerException that names
 * the argument index.
 */
package com.rensalix.dobutsu;

import javax.inject.Provider;

public final class AutoFactoryArgs {
  public final Provider<DobutsuGameState2> gameProvider;

  public AutoFactoryArgs(Provider<DobutsuGameState2> gameProvider) {
    this.gameProvider = requireNonNullArg(gameProvider, 1);
  }

  public DemoPlayer create(boolean demoEnabled) {
    return new DemoPlayer(requireNonNullArg(gameProvider.get(), 1), demoEnabled);
  }

  /**
   * Returns its argument unchanged, so a check can wrap a value inline; index only labels the
   * message.
   */
  public static <T> T requireNonNullArg(T t, int index) {
    if (t == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    } else {
      return t;
    }
  }
}
