package com.rensalix.dobutsu;

import ui.Background;

/**
 * Each get returns a new background asset with the fixed name.
 */
public final class BackgroundProvider implements me.a_2 {
  public final DobutsuModule module;

  public BackgroundProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new Background.Asset("background_golden_temple");
  }
}
