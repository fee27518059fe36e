package ads;

/**
 * Shows the app's ads.
 */
public interface AdController {
}
