/*
 * Returns a game-options flag set to true on every get, once the module is confirmed non-null.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

public final class TrueFlagProvider implements Provider {

  public final DobutsuModule module;

  public TrueFlagProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new play.GameOptions.Flag(true);
  }
}
