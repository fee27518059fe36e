package events;

/**
 * A message about the board.
 */
public interface BoardMessage extends GameMessage {
}
