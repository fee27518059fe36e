package pf;

/**
 * The keys that the player presses.
 */
public class KeyInput {
}
