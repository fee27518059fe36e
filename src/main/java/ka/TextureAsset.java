package ka;

/**
 * An image file to load: from an atlas, or a plain file at path; a region of it; whether it has
 * mipmaps and whether it repeats.
 */
public class TextureAsset {
  public final String atlas;
  public final String path;
  public final String region;
  public final boolean mipMaps;
  public final boolean repeat;

  public TextureAsset(String atlas, String path, String region, boolean mipMaps, boolean repeat) {
    this.atlas = atlas;
    this.path = path;
    this.region = region;
    this.mipMaps = mipMaps;
    this.repeat = repeat;
  }
}
