/*
 * Holds a reference to one MatchSettings object.
 */
package bb;

/**
 * Tells a match's players to whoever shows them.
 */
public class MatchReporter {
  public final MatchSettings settings;

  public MatchReporter(MatchSettings settings) {
    this.settings = settings;
  }
}
