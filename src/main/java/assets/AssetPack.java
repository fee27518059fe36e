/*
 * A list of texture paths that load queues and then loads all at once.
 */
package assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import java.util.List;

/**
 * The images that a screen shows, loaded before it opens.
 */
public class AssetPack {
  public final List<String> textures;

  public AssetPack(List<String> textures) {
    this.textures = textures;
  }

  public void load(AssetManager assets) {
    for (String texture : textures) {
      assets.load(texture, Texture.class);
    }
    // Blocks until every queued asset is loaded, including any queued elsewhere.
    assets.finishLoading();
  }
}
