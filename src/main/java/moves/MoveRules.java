package moves;

/**
 * Tells which moves M of pieces T may be made.
 */
public class MoveRules<T, M> {
}
