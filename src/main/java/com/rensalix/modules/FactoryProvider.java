/*
 * Returns either the delegate's MoveFormatter unchanged or an AiMover built by the delegate's
 * factory, selected by id. A null result is rejected with an exception.
 */
package com.rensalix.modules;

import fa.MoveFormatter;

import java.util.Objects;
import javax.inject.Provider;


import tb.AiMover;
import tb.AiMoverFactory;

public final class FactoryProvider implements Provider {
  public final AppModule module;

  public final Provider provider;

  public final int id;

  public FactoryProvider(AppModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // fa.MoveFormatter
      {
        AppModule module = this.module;
        MoveFormatter formatter = (MoveFormatter) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
        return formatter;
      }

      default: // tb.AiMover
      {
        AppModule module = this.module;
        // In this branch the delegate must supply an AiMoverFactory, not an AiMover itself.
        AiMoverFactory factory = (AiMoverFactory) provider.get();
        Objects.requireNonNull(module);
        // create() runs on every get(). A null factory fails at this call without the provider's
        // message.
        AiMover mover = factory.create();
        Objects.requireNonNull(mover, "Cannot return null from a non-@Nullable @Provides method");
        return mover;
      }
    }
  }
}
