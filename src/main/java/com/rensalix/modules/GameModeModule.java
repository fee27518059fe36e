package com.rensalix.modules;

/**
 * Binds the game mode; the providers only null-check it.
 */
public class GameModeModule {
}
