package app.board2;

/**
 * Hands game events to the handler registered for their type.
 */
public class EventDispatcher
{

	/** Handles one type of game event. */
	public interface Handler
	{
	}
}
