package p7;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' AnalyticsDeferredProxy: b is the analytics event logger, c the
 * breadcrumb source, and d keeps the breadcrumb handlers registered while c is the disabled source.
 */
public class a_2 {
  public final r7.a_2 b;
  public final s7.b_2 c;
  public final List<s7.a_2> d = new ArrayList<>();

  public a_2(r7.a_2 b, s7.b_2 c) {
    this.b = b;
    this.c = c;
  }
}
