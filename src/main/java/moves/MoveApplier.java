package moves;

/**
 * Applies moves M to a board of pieces T on cells C of dimension D.
 */
public class MoveApplier<T, C, D, M> {
}
