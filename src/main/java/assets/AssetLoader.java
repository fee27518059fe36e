/*
 * Static helpers that return an asset from an AssetManager, loading it synchronously first if it
 * is absent.
 */
package assets;

import com.badlogic.gdx.assets.AssetManager;

import logging.EngineBuilder;

/**
 * Loads the images that the screens show.
 */
public final class AssetLoader {
  private AssetLoader() {}

  /** The asset, loaded now if it is not loaded yet; logs what it loads when verbose. */
  public static <T> T loadAsset(EngineBuilder logger, AssetManager assets, String name, Class<T> type, boolean verbose) {
    if (!assets.isLoaded(name, type)) {
      if (verbose) {
        logger.log("Loading " + name);
      }
      assets.load(name, type);
      // Blocks until this one asset is ready, so the get below does not throw.
      assets.finishLoadingAsset(name);
    }
    return assets.get(name, type);
  }

  /** An asset that is loaded already; logs the name of one that is not, and loads it. */
  public static <T> T getLoadedAsset(EngineBuilder logger, AssetManager assets, String name, Class<T> type) {
    if (!assets.isLoaded(name, type)) {
      logger.log("Asset not loaded yet: " + name);
    }
    // Passes verbose as false, so a missing asset is logged once, by the line above.
    return loadAsset(logger, assets, name, type, false);
  }
}
