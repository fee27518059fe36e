/*
 * Supplies a FeatureFlags.Flag built with false, creating a new object on each get call.
 */
package com.rensalix.dobutsu;

import settings.FeatureFlags;

import javax.inject.Provider;

public final class BooleanFlagProvider implements Provider {
  public final DobutsuModule module;

  public BooleanFlagProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new FeatureFlags.Flag(false);
  }
}
