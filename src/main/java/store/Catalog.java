package store;

/**
 * What the app store sells.
 */
public class Catalog {
}
