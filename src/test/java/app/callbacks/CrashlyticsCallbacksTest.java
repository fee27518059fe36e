/*
 * Runs under Robolectric so Android logging, bundles and Play services tasks work in a JVM. It
 * checks three things: how p7.a_2 holds or passes on handlers, how TaggedCallback forwards
 * analytics events, and how report files are cleaned up through t7.k0_2 with index 3.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsCallbacksTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * The messages logged under the FirebaseCrashlytics tag, in the order they were logged.
   */
  private static List<String> logged() {
    return ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().map(item -> item.msg).collect(Collectors.toList());
  }

  @Test
  public void breadcrumbHandlersAreKeptOnlyWhileBreadcrumbsAreOff() {
    s7.a_2 handler = new s7.a_2() {};
    // With s7.c_2 as the second argument, the handler is kept in d instead of being passed on.
    p7.a_2 off = new p7.a_2(null, new s7.c_2());
    new MultiCallback(off, 0).a(handler);
    assertEquals(List.of(handler), off.d);

    List<s7.a_2> registered = new ArrayList<>();
    // With a consumer as the second argument, the handler goes to that consumer and d stays empty.
    p7.a_2 on = new p7.a_2(null, registered::add);
    new MultiCallback(on, 0).a(handler);
    assertEquals(List.of(handler), registered);
    assertTrue(on.d.isEmpty());
  }

  @Test
  public void analyticsEventsGoToTheLogger() {
    List<Object> events = new ArrayList<>();
    Bundle params = new Bundle();
    params.putString("fatal", "1");
    // The name and the same Bundle instance reach the first constructor argument unchanged.
    new TaggedCallback(new p7.a_2((name, bundle) -> {
      events.add(name);
      events.add(bundle);
    }, new s7.c_2()), 0).a("_ae", params);
    assertEquals(List.of("_ae", params), events);
  }

  @Test
  public void anEnqueuedReportLosesItsFileAndAFailedOneAnswersFalse() throws IOException {
    File report = folder.newFile("report");
    Task<t7.c0_2> enqueued = Tasks.forResult(new t7.c0_2("session-1", report));
    // A successful task answers true, deletes the file and logs two messages, at indexes 0 and 1.
    assertEquals(true, new MultiCallback(new t7.k0_2(), 3).then(enqueued));
    assertFalse(report.exists());
    assertEquals(List.of("Crashlytics report successfully enqueued to DataTransport: session-1", "Deleted report file: " + report.getPath()), logged());

    // Running the same task again still answers true and logs success at index 2; because the file
    // is already gone, the delete warning lands at index 3.
    assertEquals(true, new MultiCallback(new t7.k0_2(), 3).then(enqueued));
    assertEquals("Crashlytics could not delete report file: " + report.getPath(), logged().get(3));

    TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
    IOException cause = new IOException("offline");
    failed.setException(cause);
    // A failed task answers false, and its warning, at index 4, carries the task's own exception.
    assertEquals(false, new MultiCallback(new t7.k0_2(), 3).then(failed.getTask()));
    ShadowLog.LogItem warning = ShadowLog.getLogsForTag("FirebaseCrashlytics").get(4);
    assertEquals("Crashlytics report could not be enqueued to DataTransport", warning.msg);
    assertSame(cause, warning.throwable);
  }
}
