package engine;

/**
 * A game of pieces of type T on cells C of a board of dimension D, played with moves M.
 */
public abstract class TypedGame<T, C, D, M> {
}
