/*
 * Re-exposes one delegate provider's result as AudioService, Movements, GameFeatures or GameState,
 * chosen by id, and rejects null. The module is null-checked after the delegate runs, so with a
 * null module the delegate still builds its object before the exception.
 */
package com.rensalix.modules;

import ab.AudioService;

import bb.GameFeatures;
import bb.GameState;

import java.util.Objects;
import javax.inject.Provider;


import na.Movements;

public final class ServiceProvider implements Provider {
  public final GameModule module;

  public final Provider provider;

  /**
   * Only ids 0 to 2 select specific types, and any other value selects GameState.
   */
  public final int id;

  public ServiceProvider(GameModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // ab.AudioService
      {
        GameModule module = this.module;
        AudioService audioService = (AudioService) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(audioService, "Cannot return null from a non-@Nullable @Provides method");
        // The delegate's object is returned directly, so repeated calls return whatever the
        // delegate yields each time.
        return audioService;
      }

      case 1: // na.Movements
      {
        GameModule module = this.module;
        Movements movements = (Movements) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(movements, "Cannot return null from a non-@Nullable @Provides method");
        return movements;
      }

      case 2: // bb.GameFeatures
      {
        GameModule module = this.module;
        GameFeatures features = (GameFeatures) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(features, "Cannot return null from a non-@Nullable @Provides method");
        return features;
      }

      // For example, ids 3 and 42 both end here and cast the delegate result to GameState.
      default: // bb.GameState
      {
        GameModule module = this.module;
        GameState state = (GameState) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
        return state;
      }
    }
  }
}
