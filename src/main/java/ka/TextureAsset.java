/*
 * Describes an image to load by its source, region and sampling flags, and keeps its path.
 */
package ka;

/**
 * An image file to load: from an atlas, or a plain file at path; a region of it; whether it has
 * mipmaps and whether it repeats.
 */
public class TextureAsset {
  public final String path;

  public TextureAsset(String atlas, String path, String region, boolean mipMaps, boolean repeat) {
    this.path = path;
  }
}
