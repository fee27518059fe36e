/*
 * Holds the two player names and a per-side map of computer difficulty; sides with no entry in the
 * map are human.
 */
package bb;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.EnumMap;
import java.util.Map;

/**
 * Who plays a match: each side's name, and the level of each side that the computer plays (none
 * for a human). Names may be null; ratings are not kept, so levels are null.
 */
public class MatchSettings {
  public final String firstName;
  public final String secondName;
  /**
   * The field is final but the map is mutable; DobutsuComponent fills it after construction.
   */
  public final Map<GameSide, AIDifficulty> difficulties = new EnumMap<>(GameSide.class);

  public MatchSettings(String firstName, String secondName) {
    this.firstName = firstName;
    this.secondName = secondName;
  }

  public String firstPlayerName() {
    return firstName;
  }

  public String secondPlayerName() {
    return secondName;
  }

  public AIDifficulty difficulty(GameSide side) {
    // Returns null for a side with no entry, that is, a human side.
    return difficulties.get(side);
  }

  public Integer level(GameSide side) {
    return null;
  }
}
