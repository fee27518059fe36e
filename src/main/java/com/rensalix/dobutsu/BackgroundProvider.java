/*
 * Supplies a background asset for injection: each get call builds a new Background.Asset naming
 * "background_golden_temple".
 */
package com.rensalix.dobutsu;

import ui.Background;

import javax.inject.Provider;

public final class BackgroundProvider implements Provider {
  public final DobutsuModule module;

  public BackgroundProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new Background.Asset("background_golden_temple");
  }
}
