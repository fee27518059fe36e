/*
 * Passes through the Theme.Settings from the wrapped provider on each get call. It throws
 * NullPointerException with a fixed message if the provider returns null.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

import ui.Theme;

public final class ServiceProvider implements Provider {
  public final DobutsuModule module;

  public final Provider<Theme.Settings> delegate;

  public ServiceProvider(DobutsuModule module, Provider<Theme.Settings> delegate) {
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(delegate.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
