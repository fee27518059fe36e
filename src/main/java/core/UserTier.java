package core;

/**
 * What the user has bought, as the screens offer their choices to it.
 */
public class UserTier {
}
