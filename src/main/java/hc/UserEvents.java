package hc;

/**
 * The user's events.
 */
public class UserEvents {
}
