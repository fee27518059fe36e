/*
 * Re-exposes a single delegate provider's result under one of three types chosen by id and refuses
 * null results. Each get() calls the delegate first, then null-checks the module, then the result.
 */
package com.rensalix.modules;

import bb.InputMover;
import bb.Renderer;

import java.util.Objects;
import javax.inject.Provider;


import xb.InnerBoard;

public final class ComponentProvider implements Provider {
  public final GameModule module;

  public final Provider provider;

  public final int id;

  public ComponentProvider(GameModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // xb.InnerBoard
      {
        GameModule module = this.module;
        // A delegate result of the wrong type fails here with ClassCastException before any null
        // check runs.
        InnerBoard innerBoard = (InnerBoard) provider.get();
        Objects.requireNonNull(module);
        // A null from the delegate throws NullPointerException with this message instead of being
        // passed on.
        Objects.requireNonNull(innerBoard, "Cannot return null from a non-@Nullable @Provides method");
        return innerBoard;
      }

      case 1: // bb.Renderer
      {
        GameModule module = this.module;
        Renderer renderer = (Renderer) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
        return renderer;
      }

      // For id 2 or any other unmatched value, such as 5, the delegate is treated as supplying an
      // InputMover.
      default: // bb.InputMover
      {
        GameModule module = this.module;
        InputMover inputMover = (InputMover) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(inputMover, "Cannot return null from a non-@Nullable @Provides method");
        return inputMover;
      }
    }
  }
}
