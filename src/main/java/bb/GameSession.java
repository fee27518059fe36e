/*
 * Declares a game session over moves of type T, built from features, a move cache, checker,
 * sorter, records, payload and responder.
 */
package bb;

import bc.MoveChecker;
import bc.MoveSorter;
import ca.MoveCache;
import cb.Responder;
import eb.Payload;
import ec.GameRecords;

/**
 * A game being played with moves of type T, with the parts that check, sort and answer them.
 */
public class GameSession<T> {
  public GameSession(GameFeatures features, MoveCache moveCache, MoveChecker moveChecker,
      MoveSorter moveSorter, GameRecords records, Payload payload, Responder responder) {
  }
}
