/*
 * Maps each game side to one of two display names and builds the win message from that name.
 */
package sides;

import com.rensalix.serializable.side.GameSide;

/**
 * The names of the two sides, shown when a player has no name of its own.
 */
public class SideNames {
  public final String first;
  public final String second;

  public SideNames(String first, String second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Any side other than FIRST, null included, gets the second name.
   */
  public String getKey(GameSide side) {
    return side == GameSide.FIRST ? first : second;
  }

  /** What the result overlay says when the side wins. */
  public String getName(GameSide side) {
    // With the first name set to Red, GameSide.FIRST gives "Red wins!".
    return getKey(side) + " wins!";
  }
}
