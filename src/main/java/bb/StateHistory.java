package bb;

/**
 * The states T that a game went through.
 */
public class StateHistory<T> {
}
