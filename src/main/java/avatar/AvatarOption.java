/*
 * A mutable holder: setting item changes the choice in place.
 */
package avatar;

/**
 * A choice of avatar; item is the chosen one, or null for the default.
 */
public class AvatarOption {
  public AvatarItem item;
}
