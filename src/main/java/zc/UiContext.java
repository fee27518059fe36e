package zc;

/**
 * The user interface that settings are restored for.
 */
public class UiContext {
}
