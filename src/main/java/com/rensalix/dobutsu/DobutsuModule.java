/*
 * Game module for the Dobutsu piece and move types. Its helper names the image "FirstKing" + name
 * + ".png", so "Dark" gives FirstKingDark.png.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;

public class DobutsuModule
        extends com.rensalix.modules.GameModule<DobutsuPieceType, DobutsuPieceMove, CapturedPieces>
{

  public static board2.ImageOptions.Option createPieceImage(String name, int subType) {
    return new board2.ImageOptions.Option(name, subType, "FirstKing" + name + ".png");
  }
}
