package androidx.fragment.app;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a lambda of In-App Messaging's stream manager that the code shrinker merged into
 * AndroidX Fragment: o logs a cache hit.
 */
public final class n_2 implements Consumer<Object> {
  public static final n_2 o = new n_2();

  private n_2() {}

  @Override
  public void accept(Object response) {
    i6.n4_2.T("Fetched from cache");
  }
}
