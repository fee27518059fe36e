package effects;

/**
 * What a move does to the board, for the view to show.
 */
public interface MoveEffect {
}
