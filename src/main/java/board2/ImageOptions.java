/*
 * Describes the selectable image sets; each Option keeps a display name and the name of the file
 * to load.
 */
package board2;

/**
 * The image sets that can be chosen.
 */
public class ImageOptions {

  /** One image set: its name, its kind and the file that shows it. */
  public static class Option {
    public final String name;
    public final String fileName;

    public Option(String name, int subType, String fileName) {
      this.name = name;
      this.fileName = fileName;
    }
  }
}
