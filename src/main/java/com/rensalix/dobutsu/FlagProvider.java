/*
 * Supplies a Toolbar.Options built with false, creating a new object on each get call.
 */
package com.rensalix.dobutsu;

import ui.Toolbar;

import javax.inject.Provider;

public final class FlagProvider implements Provider {
  public final DobutsuModule module;

  public FlagProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new Toolbar.Options(false);
  }
}
