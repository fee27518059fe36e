package avatar;

/**
 * An avatar that can be chosen.
 */
public class AvatarItem {
}
