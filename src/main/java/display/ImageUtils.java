/*
 * Static helper that changes what an existing scene2d Image draws by wrapping the texture in a
 * TextureRegionDrawable covering the whole texture.
 */
package display;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Changes what an image shows.
 */
public final class ImageUtils {
  private ImageUtils() {}

  public static void setTexture(Image image, Texture texture) {
    image.setDrawable(new TextureRegionDrawable(texture));
  }
}
