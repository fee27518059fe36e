/*
 * A game event that returns the type given at construction, so a task's outcome can be published
 * as an event.
 */
package outcome;

import events.GameEvent;
import events.GameEventType;

/**
 * What a task did, told to the game's events.
 */
public class TaskResult implements GameEvent {
  public final GameEventType type;

  public TaskResult(GameEventType type) {
    this.type = type;
  }

  @Override
  public GameEventType getType() {
    return type;
  }
}
