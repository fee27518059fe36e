package x8;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for In-App Messaging's ImpressionStorageClient: the ids of the campaigns shown so far;
 * a() is getAllImpressions.
 */
public class ImpressionStorageClient {
  public final Set<String> impressed = new LinkedHashSet<>();

  public Maybe<x9.b_2> a() {
    return Maybe.fromCallable(() -> new x9.b_2(new ArrayList<>(impressed)));
  }
}
