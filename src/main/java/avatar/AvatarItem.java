package avatar;

/**
 * An avatar that can be chosen, an entry of its list.
 */
public class AvatarItem extends app.board2.ListItem {
}
