/*
 * A mutable map of remote setting values by key, read by ConfigStore, which falls back to defaults
 * for absent keys.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of the app's remote settings, by key; a key without a value keeps its default.
 */
public class ConfigSource {
  public final Map<String, Object> values = new HashMap<>();
}
