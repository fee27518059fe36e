package data;

/**
 * Where a game's data is kept.
 */
public class DataStore {
}
