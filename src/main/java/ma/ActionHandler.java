package ma;

/**
 * Carries out the user's actions.
 */
public class ActionHandler {
}
