/*
 * Supplies a new Publisher on every call, and both ids take identical paths, so id does not change
 * the result.
 */
package com.rensalix.modules;

import java.util.Objects;
import javax.inject.Provider;


import rb.Publisher;

public final class DefaultCollectionProvider implements Provider {
  public final int id;

  public final GameModule module;

  public DefaultCollectionProvider(GameModule module, int id) {
    this.id = id;
    this.module = module;
  }

  /**
   * Checks that the module is non-null, then returns a fresh Publisher, so callers never share an
   * instance through this provider.
   */
  public Publisher provide() {
    switch (id) {
      case 0:
      {
        Objects.requireNonNull(module);
        return new Publisher<>();
      }

      default:
      {
        Objects.requireNonNull(module);
        return new Publisher<>();
      }
    }
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return provide();

      default:
        return provide();
    }
  }
}
