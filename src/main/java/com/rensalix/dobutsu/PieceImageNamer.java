package com.rensalix.dobutsu;

import com.google.common.base.CaseFormat;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;

/**
 * {@link PieceImageNamer} maps each piece type to the file name of its image, e.g.
 * <code>FIRST_KING</code> becomes <code>FirstKing.png</code>.
 */
public final class PieceImageNamer implements render.ImageNamer<DobutsuPieceType> {

  public String variant = "";

  /**
   * Returns the image file name of the given piece type: the type name in upper camel case,
   * followed by the set text and <code>.png</code>.
   */
  @Override
  public String imageName(DobutsuPieceType type) {
    // For example, FIRST_KING with variant "Dark" gives "FirstKingDark.png".
    return new StringBuilder()
            .append(CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, type.toString()))
            .append(variant)
            .append(".png")
            .toString();
  }

  /**
   * Sets the text placed between the piece name and <code>.png</code>.
   *
   * @param variant the text to insert
   */
  @Override
  public void setVariant(String variant) {
    // Affects only this namer. Every later imageName call uses the new text.
    this.variant = variant;
  }
}
