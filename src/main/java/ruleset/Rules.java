package ruleset;

/**
 * The rules that a game is played by.
 */
public class Rules {
}
