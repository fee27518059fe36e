package com.rensalix.dobutsu;

import ui.Toolbar;

/**
 * Each get returns new toolbar options built with false.
 */
public final class FlagProvider implements me.a_2 {
  public final DobutsuModule module;

  public FlagProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new Toolbar.Options(false);
  }
}
