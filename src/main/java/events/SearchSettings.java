package events;

/**
 * An event of the engine's search.
 */
public interface SearchSettings extends GameEvent {
}
