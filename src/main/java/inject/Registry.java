package inject;

/**
 * Registers the classes whose objects the screens look up.
 */
public class Registry {
}
