package bc;

/**
 * Orders moves, the most promising first.
 */
public class MoveSorter {
}
