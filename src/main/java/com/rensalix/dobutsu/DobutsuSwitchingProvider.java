/*
 * Hands out one of three fixed Dobutsu objects chosen by id. Every call builds a new instance, and
 * the module is used only for a null check.
 */
package com.rensalix.dobutsu;

import bb.StateHistory;

import java.util.Objects;

import ka.TextureAsset;
import javax.inject.Provider;


import rc.MoveFactory;

public final class DobutsuSwitchingProvider implements Provider {
  public final int id;

  public final DobutsuModule module;

  public DobutsuSwitchingProvider(DobutsuModule module, int id) {
    this.id = id;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // ka.TextureAsset
      {
        Objects.requireNonNull(module);
        // The board texture comes from dobutsuBoard.png, and the remaining arguments are passed as
        // null and false.
        return new TextureAsset(null, "dobutsuBoard.png", null, false, false);
      }

      case 1: // bb.StateHistory
      {
        Objects.requireNonNull(module);
        return new StateHistory<>();
      }

      // Any id other than 0 or 1, including negative values, lands here.
      default: // rc.MoveFactory
      {
        Objects.requireNonNull(module);
        return new MoveFactory(true, 1, false);
      }
    }
  }
}
