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
  public final GameFeatures features;
  public final MoveCache moveCache;
  public final MoveChecker moveChecker;
  public final MoveSorter moveSorter;
  public final GameRecords records;
  public final Payload payload;
  public final Responder responder;

  public GameSession(GameFeatures features, MoveCache moveCache, MoveChecker moveChecker,
      MoveSorter moveSorter, GameRecords records, Payload payload, Responder responder) {
    this.features = features;
    this.moveCache = moveCache;
    this.moveChecker = moveChecker;
    this.moveSorter = moveSorter;
    this.records = records;
    this.payload = payload;
    this.responder = responder;
  }
}
