package moves;

/**
 * The moves of a board, as a transform takes and gives them.
 */
public class MoveTable {
}
