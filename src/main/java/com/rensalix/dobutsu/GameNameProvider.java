package com.rensalix.dobutsu;

import meta.GameInfo;

/**
 * Each get returns a new title with the fixed game name.
 */
public final class GameNameProvider implements me.a_2 {
  public final DobutsuModule module;

  public GameNameProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new GameInfo.Title("Dobutsu");
  }
}
