/*
 * An event made from an index, whose getType gives null rather than a GameEventType.
 */
package events;

/**
 * An event told apart by its index rather than by a type.
 */
public class IndexedEvent implements GameEvent {
  public IndexedEvent(int index) {
  }

  @Override
  public GameEventType getType() {
    return null;
  }
}
