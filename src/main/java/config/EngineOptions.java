/*
 * Holds the engine's options as a single mutable variant-name field.
 */
package config;

/**
 * The engine's options.
 */
public class EngineOptions {
    public String variantName;
}
