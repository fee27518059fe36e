/*
 * Holds only its key, which is fixed at construction and public.
 */
package sf;

/**
 * Reads a list from the Json value under key.
 */
public class ListReader {
  public final String key;

  public ListReader(String key) {
    this.key = key;
  }
}
