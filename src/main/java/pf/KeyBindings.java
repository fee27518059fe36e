package pf;

/**
 * Which keys do what.
 */
public class KeyBindings {
}
