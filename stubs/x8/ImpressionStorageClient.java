package x8;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for In-App Messaging's ImpressionStorageClient: the ids of the campaigns shown so far;
 * a() is getAllImpressions.
 */
public class ImpressionStorageClient {
  public final Set<String> impressed = new LinkedHashSet<>();

  public pd.h_2<x9.b_2> a() {
    return new be.i_2<>(() -> new x9.b_2(new ArrayList<>(impressed)));
  }
}
