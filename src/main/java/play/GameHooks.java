package play;

/**
 * What runs when a game starts and ends.
 */
public class GameHooks {
}
