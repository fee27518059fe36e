package n7;

import java.util.Map;

/**
 * Stand-in for Firebase's ComponentContainer: get(type) gives the component of that type.
 */
public class b_2 {
  private final Map<Class<?>, Object> components;

  public b_2(Map<Class<?>, Object> components) {
    this.components = components;
  }

  public <T> T get(Class<T> type) {
    return type.cast(components.get(type));
  }
}
