package events;

/**
 * An event of a puzzle.
 */
public interface PuzzleEvent extends GameEvent {
}
