package ab;

/**
 * Plays the game's sounds.
 */
public class AudioService {
}
