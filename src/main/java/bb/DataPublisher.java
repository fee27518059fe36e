package bb;

/**
 * Hands the game's data to those that follow it.
 */
public class DataPublisher {
}
