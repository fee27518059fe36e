/*
 * Holds the current game's settings as one replaceable object: the type of play and the side the
 * human takes. current returns whatever was last assigned.
 */
package gamesettings;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

/**
 * Holds the settings of the current game.
 */
public class SettingsStore {
  /**
   * A public, mutable field; Settings itself has only final fields, so changing the settings means
   * assigning a new Settings.
   */
  public Settings settings;

  public SettingsStore(Settings settings) {
    this.settings = settings;
  }

  public Settings current() {
    return settings;
  }

  /** A game's type and the side that the human plays. */
  public static class Settings {
    public final GameSettingsType type;
    public final GameSide humanSide;

    public Settings(GameSettingsType type, GameSide humanSide) {
      this.type = type;
      this.humanSide = humanSide;
    }

    public GameSettingsType getType() {
      return type;
    }

    public GameSide getHumanSide() {
      return humanSide;
    }
  }
}
