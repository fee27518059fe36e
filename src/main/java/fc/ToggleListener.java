package fc;

/**
 * Told when a toggle is switched.
 */
public interface ToggleListener {
}
