package events;

/**
 * An event told apart by its index rather than by a type.
 */
public class IndexedEvent implements GameEvent {
  public final int index;

  public IndexedEvent(int index) {
    this.index = index;
  }

  @Override
  public GameEventType getType() {
    return null;
  }
}
