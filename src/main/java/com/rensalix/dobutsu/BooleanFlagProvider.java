package com.rensalix.dobutsu;

import settings.FeatureFlags;

/**
 * Each get returns a new flag set to false.
 */
public final class BooleanFlagProvider implements me.a_2 {
  public final DobutsuModule module;

  public BooleanFlagProvider(DobutsuModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new FeatureFlags.Flag(false);
  }
}
