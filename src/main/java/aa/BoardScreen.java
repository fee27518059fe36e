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
    public final PieceImageNamer namer;
    public final AssetManager assetManager;
    public final BoardConfig config;
    public final PieceSet<T> pieceSet;

    public Standard(PieceImageNamer namer, AssetManager assetManager, BoardConfig config,
        PieceSet<T> pieceSet) {
      this.namer = namer;
      this.assetManager = assetManager;
      this.config = config;
      this.pieceSet = pieceSet;
    }
  }
}
