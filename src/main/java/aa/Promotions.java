package aa;

/**
 * Which pieces a piece may turn into when it is promoted.
 */
public class Promotions {
}
