/*
 * Immutable pairing of an untyped piece type with the name of the image that draws it.
 */
package zb;

/**
 * A piece as the board draws it: its type and the image that shows it.
 */
public class PieceModel {
  public final Object type;
  public final String imageName;

  public PieceModel(Object type, String imageName) {
    this.type = type;
    this.imageName = imageName;
  }
}
