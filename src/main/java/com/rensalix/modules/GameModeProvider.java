/*
 * Maps id to a fixed value and null-checks a stored object: id 0 gives GameMode.TWO_PLAYER, and
 * any other id gives null.
 */
package com.rensalix.modules;

import java.util.Objects;
import javax.inject.Provider;


import n2.Counter;

import runtime.GameMode;

public final class GameModeProvider implements Provider {
  public final int id;

  /**
   * Declared as Object because each id casts it to a different class: GameModeModule for id 0,
   * Counter otherwise.
   */
  public final Object instance;

  public GameModeProvider(Object instance, int id) {
    this.id = id;
    this.instance = instance;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // app.runtime.GameMode
      {
        Objects.requireNonNull((GameModeModule) instance);
        return GameMode.TWO_PLAYER;
      }

      default:
      {
        Objects.requireNonNull((Counter) instance);
        return null;
      }
    }
  }
}
