package events;

/**
 * An event of a game room.
 */
public interface RoomEvent extends GameEvent {
}
