/*
 * Returns its single delegate's result typed as Promotions, GameState, UciNotation or BoardEffects
 * according to id, throwing NullPointerException when that result is null. The delegate is queried
 * first, then the module is checked, then the result.
 */
package com.rensalix.modules;

import aa.Promotions;

import bb.GameState;
import bb.UciNotation;

import java.util.Objects;
import javax.inject.Provider;


import xb.BoardEffects;

public final class RendererProvider implements Provider {
  public final GameModule module;

  public final Provider provider;

  /**
   * Fixed at construction: ids 0 to 2 pick a named type, and every other value picks BoardEffects.
   */
  public final int id;

  public RendererProvider(GameModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // aa.Promotions
      {
        GameModule module = this.module;
        // If the delegate returns an object of another type, this cast throws ClassCastException
        // before either null check.
        Promotions promotions = (Promotions) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(promotions, "Cannot return null from a non-@Nullable @Provides method");
        return promotions;
      }

      case 1: // bb.GameState
      {
        GameModule module = this.module;
        GameState state = (GameState) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
        return state;
      }

      case 2: // bb.UciNotation
      {
        GameModule module = this.module;
        UciNotation notation = (UciNotation) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(notation, "Cannot return null from a non-@Nullable @Provides method");
        return notation;
      }

      // Ids such as 3, 10 or -1 all treat the delegate as a BoardEffects source.
      default: // xb.BoardEffects
      {
        GameModule module = this.module;
        BoardEffects effects = (BoardEffects) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(effects, "Cannot return null from a non-@Nullable @Provides method");
        return effects;
      }
    }
  }
}
