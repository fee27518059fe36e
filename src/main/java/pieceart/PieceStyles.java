package pieceart;

/**
 * How each piece type T is drawn.
 */
public class PieceStyles<T> {
}
