/*
 * Passes through the delegate provider's result as either a PayloadGenerator (id 0) or a
 * PayloadResolver (any other id). It throws NullPointerException if the delegate yields null.
 */
package com.rensalix.modules;

import bb.PayloadResolver;

import eb.PayloadGenerator;

import java.util.Objects;
import javax.inject.Provider;


public final class PairServiceProvider implements Provider {
  public final GameModule module;

  public final Provider provider;

  public final int id;

  public PairServiceProvider(GameModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // eb.PayloadGenerator
      {
        GameModule module = this.module;
        // The delegate runs before the module check, so it is invoked even when the module turns
        // out to be null.
        PayloadGenerator generator = (PayloadGenerator) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(generator, "Cannot return null from a non-@Nullable @Provides method");
        return generator;
      }

      // Ids of 1, 7 or -1 all reach this branch.
      default: // bb.PayloadResolver
      {
        GameModule module = this.module;
        PayloadResolver resolver = (PayloadResolver) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
      }
    }
  }
}
