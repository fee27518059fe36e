package avatar;

/**
 * A choice of avatar.
 */
public class AvatarOption {
}
