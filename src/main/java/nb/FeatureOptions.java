package nb;

/**
 * Which of the app's features are turned on.
 */
public class FeatureOptions {
}
