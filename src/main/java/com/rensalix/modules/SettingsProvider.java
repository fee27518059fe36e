/*
 * Returns the delegate provider's result as FeatureOptions for id 0 or AgentSettings for any other
 * id, after null-checking the AppModule and the result.
 */
package com.rensalix.modules;

import java.util.Objects;
import javax.inject.Provider;


import nb.FeatureOptions;

import qc.AgentSettings;

public final class SettingsProvider implements Provider {
  public final AppModule module;

  public final Provider provider;

  public final int id;

  public SettingsProvider(AppModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // nb.FeatureOptions
      {
        AppModule module = this.module;
        // The delegate is called before the module check, and a value of the wrong type fails at
        // this cast with ClassCastException.
        FeatureOptions options = (FeatureOptions) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
      }

      // Reached for id 1 and any other value besides 0.
      default: // qc.AgentSettings
      {
        AppModule module = this.module;
        AgentSettings settings = (AgentSettings) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
      }
    }
  }
}
