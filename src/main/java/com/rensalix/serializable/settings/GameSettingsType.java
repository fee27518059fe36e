/*
 * The two modes of play, stored with the human's side in SettingsStore.Settings.
 */
package com.rensalix.serializable.settings;

/**
 * Whether one human plays the computer or two humans play each other.
 */
public enum GameSettingsType {
  ONE_PLAYER,
  TWO_PLAYER
}
