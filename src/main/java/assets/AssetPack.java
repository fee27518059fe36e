package assets;

/**
 * The images that a screen loads.
 */
public class AssetPack {
}
