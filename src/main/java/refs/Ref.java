/*
 * Caches the provider's result on the first get; setting value to null makes the next get build
 * anew.
 */
package refs;

import javax.inject.Provider;

/**
 * Refers to an object that is made later, when it is first asked for.
 */
public class Ref<T> {
  public final Provider<T> maker;
  public T value;

  public Ref(Provider<T> maker) {
    this.maker = maker;
  }

  public T get() {
    if (value == null) {
      value = maker.get();
    }
    return value;
  }
}
