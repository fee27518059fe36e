package sides;

/**
 * Which side a panel shows.
 */
public class SideInfo {
}
