/*
 * Reads boolean settings from a ConfigSource and falls back to the caller's default when a key has
 * no value.
 */
package configstore;

import config.ConfigSource;

/**
 * Reads the app's remote settings.
 */
public class ConfigStore {
  public final ConfigSource source;

  public ConfigStore(ConfigSource source) {
    this.source = source;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    Object value = source.values.get(key);
    // A stored null counts as absent; any value other than Boolean true or the text "true" reads
    // as false.
    return value == null ? defaultValue : flags.FlagUtils.isTrue(value);
  }
}
