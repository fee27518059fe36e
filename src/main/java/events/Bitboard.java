package events;

/**
 * A chat or message event.
 */
public interface Bitboard extends GameEvent {
}
