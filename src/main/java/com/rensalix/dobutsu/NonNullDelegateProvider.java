/*
 * Passes through the CellMapper.Config from the wrapped provider on each get call. It throws
 * NullPointerException with a fixed message whenever that provider returns null.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

import geometry.CellMapper;

public final class NonNullDelegateProvider implements Provider {
  public final DobutsuModule module;

  public final Provider<CellMapper.Config> delegate;

  public NonNullDelegateProvider(DobutsuModule module, Provider<CellMapper.Config> delegate) {
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(delegate.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
