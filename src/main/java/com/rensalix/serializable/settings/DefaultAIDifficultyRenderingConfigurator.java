package com.rensalix.serializable.settings;

/**
 * Renders difficulties in the default way, as their star descriptions.
 */
public class DefaultAIDifficultyRenderingConfigurator {
}
