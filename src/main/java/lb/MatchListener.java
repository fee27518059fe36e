/*
 * Receives both sides' players in one call: each side's name, its computer level or null for a
 * human, and its rating as an Integer that may be null.
 */
package lb;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * Told who plays each side: name, level of a computer player (null for a human) and rating.
 */
public interface MatchListener {
  void onMatchInfo(String firstName, AIDifficulty firstDifficulty, Integer firstElo, String secondName, AIDifficulty secondDifficulty, Integer secondElo);
}
