package platform;

/**
 * The platform's settings.
 */
public class PlatformSettings {
}
