/*
 * PieceRules.modelOf calls imageName for each piece model it builds.
 */
package render;

/**
 * Names the image file of each piece type, in the chosen variant.
 */
public interface ImageNamer<T> {

  String imageName(T type);

  void setVariant(String variant);
}
