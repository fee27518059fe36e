/*
 * Groups kinds of avatar; AssetSource is a list entry holding only an image base name.
 */
package avatar;

/**
 * Where avatars come from.
 */
public class AvatarSources {

  /** An avatar drawn from an image file: assetName plus ".png", or plus the level for the computer. */
  public static class AssetSource extends AvatarItem {
    public final String assetName;

    public AssetSource(String assetName) {
      this.assetName = assetName;
    }
  }
}
