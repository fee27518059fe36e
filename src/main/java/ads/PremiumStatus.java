package ads;

/**
 * Whether the user has bought the premium version.
 */
public class PremiumStatus {
}
