/*
 * Declares a base board screen and its generic Standard subclass, whose constructor takes an image
 * namer, an asset manager, a board config and a PieceSet of the same type T.
 */
package aa;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.dobutsu.PieceImageNamer;

import vb.BoardConfig;

/**
 * A screen that shows a board.
 */
public class BoardScreen {

  /**
   * The standard board screen for pieces of type T: their image names, the assets, the board's
   * setup and the piece set.
   */
  public static class Standard<T> extends BoardScreen {
    public Standard(PieceImageNamer namer, AssetManager assetManager, BoardConfig config,
        PieceSet<T> pieceSet) {
    }
  }
}
