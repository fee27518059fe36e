package aa;

/**
 * The pieces of type T that a game uses.
 */
public class PieceSet<T> {
}
