/*
 * Draws one piece as a scene2d Image whose texture is looked up in the AssetManager by the
 * PieceModel's imageName, both when it is built and whenever setModel swaps the model.
 */
package aa;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import display.ImageUtils;
import zb.PieceModel;

/**
 * The image of a piece on the board.
 */
public class PieceActor<T> extends Image {
  public final AssetManager assets;
  public PieceModel model;

  public PieceActor(AssetManager assets, PieceModel model) {
    // The texture must already be loaded in the manager, since AssetManager.get fails for an asset
    // that is not loaded.
    super(assets.get(model.imageName, Texture.class));
    this.assets = assets;
    this.model = model;
  }

  /** Shows another piece, such as a chick that became a hen. */
  public void setModel(PieceModel model) {
    this.model = model;
    ImageUtils.setTexture(this, assets.get(model.imageName, Texture.class));
  }
}
