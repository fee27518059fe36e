package boardview;

/**
 * The actor group that draws a board of pieces T on cells C of dimension D.
 */
public class BoardGroup<T, C, D> extends actors.BoardGroup {
}
