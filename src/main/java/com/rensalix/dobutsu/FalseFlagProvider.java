/*
 * Returns a view-options flag set to false on every get, once the module is confirmed non-null.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

public final class FalseFlagProvider implements Provider {

  public final DobutsuModule module;

  public FalseFlagProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new board2.ViewOptions.Flag(false);
  }
}
