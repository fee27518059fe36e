/*
 * Supplies the game title as a GameInfo.Title holding "Dobutsu", creating a new one on each get.
 */
package com.rensalix.dobutsu;

import meta.GameInfo;

import javax.inject.Provider;

public final class GameNameProvider implements Provider {
  public final DobutsuModule module;

  public GameNameProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new GameInfo.Title("Dobutsu");
  }
}
