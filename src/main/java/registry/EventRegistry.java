/*
 * One static mutable EnumMap from event type to handler, iterated in enum order and not
 * synchronized.
 */
package registry;

import app.board2.EventDispatcher;
import events.GameEventType;

import java.util.EnumMap;
import java.util.Map;

/**
 * The handlers of each game event type.
 */
public final class EventRegistry {
  public static final Map<GameEventType, EventDispatcher.Handler> handlers = new EnumMap<>(GameEventType.class);

  private EventRegistry() {}
}
