package ads;

/**
 * The banner advert under the board.
 */
public class Banner {
}
