package di;

/**
 * The scope of one game's objects.
 */
public class GameScope {
}
