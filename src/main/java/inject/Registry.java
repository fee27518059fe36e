/*
 * An insertion-ordered set of classes; registering a class twice keeps one entry, in its first
 * place.
 */
package inject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records the classes whose objects a screen has made.
 */
public class Registry {
  public final Set<Class<?>> registered = new LinkedHashSet<>();

  public void register(Class<?> type) {
    registered.add(type);
  }
}
