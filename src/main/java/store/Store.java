package store;

/**
 * The app store.
 */
public class Store {
}
