package app.board;

/**
 * The board's services.
 */
public class BoardService {

    /**
     * Makes board services for pieces of type T.
     */
    public static class Factory<T> {
    }
}
