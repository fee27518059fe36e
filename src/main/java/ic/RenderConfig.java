package ic;

/**
 * What a move changes on the board, as the view draws it.
 */
public interface RenderConfig {
}
