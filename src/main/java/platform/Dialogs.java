package platform;

/**
 * Shows the platform's dialogs.
 */
public class Dialogs {
}
