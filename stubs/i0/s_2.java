package i0;

import io.reactivex.functions.BiFunction;

import java.util.Map;

/**
 * Stand-in for In-App Messaging's InstallationIdResult::create, merged by the code shrinker: w
 * pairs an installation id with its auth token.
 */
public final class s_2 implements BiFunction<Object, Object, Map.Entry<String, d9.j_2>> {
  public static final s_2 w = new s_2();

  private s_2() {}

  @Override
  public Map.Entry<String, d9.j_2> apply(Object id, Object token) {
    return Map.entry((String) id, (d9.j_2) token);
  }
}
