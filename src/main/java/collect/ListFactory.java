package collect;

import java.util.List;

/**
 * Small lists.
 */
public final class ListFactory {
  private ListFactory() {}

  public static <T> List<T> of(T element) {
    return List.of(element);
  }
}
