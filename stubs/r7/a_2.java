package r7;

import android.os.Bundle;

/**
 * Stand-in for Crashlytics' AnalyticsEventLogger: a(name, params) logs an analytics event.
 */
public interface a_2 {
  void a(String name, Bundle params);
}
