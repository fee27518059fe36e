/*
 * Returns a new board-layout scale of 1.0 and 0.5 on every get, once the module is confirmed
 * non-null.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

public final class ScaleParamsProvider implements Provider {

  public final DobutsuModule module;

  public ScaleParamsProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new boardview.BoardLayout.Scale(1.0f, 0.5f);
  }
}
