/*
 * Runs DeferredTask over an r_2 uploader under Robolectric, with a store that holds two events for
 * one destination. It checks three paths: online, offline, and a guard that throws.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTransportUploadTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final b4.q_2 destination = new b4.q_2();
  private final i4.d_2 store = new i4.d_2(1_000, () -> 5_000);
  private final r_2.WorkScheduler scheduler = new r_2.WorkScheduler();
  private final List<Long> sent = new ArrayList<>();
  private int done;

  @Before
  public void storeAnOldAndANewEvent() {
    // The tests expect the event at 3000 to be dropped and the one at 4500 to be sent.
    store.events.put(destination, new ArrayList<>(List.of(3_000L, 4_500L)));
  }

  private void upload(j4.b_2 guard, int attempt) {
    // The store object fills two of the argument slots; the guard varies by test, and sent gathers
    // the delivered events.
    r_2 uploader = new r_2(context, sent::addAll, store, scheduler, guard, store);
    // done counts completion callbacks; every test expects exactly one, whichever path is taken.
    new DeferredTask(uploader, destination, attempt, () -> done++).run();
  }

  @Test
  public void onlineTheStoreIsCleanedAndTheEventsAreSent() {
    upload(store, 1);
    assertEquals(1, store.dropped);
    assertEquals(List.of(4_500L), sent);
    assertTrue(scheduler.scheduled.isEmpty());
    assertEquals(1, done);
  }

  @Test
  public void offlineTheUploadIsScheduledAsTheNextAttempt() {
    // Removing the active network makes the device offline.
    shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    upload(store, 1);
    assertEquals(1, store.dropped);
    // Offline, the store is still cleaned and nothing is sent; attempt 1 is scheduled again as
    // attempt 2.
    assertEquals(Map.of(destination, 2), scheduler.scheduled);
    assertTrue(sent.isEmpty());
    assertEquals(1, done);
  }

  @Test
  public void aGuardThatCannotRunSchedulesTheNextAttempt() {
    upload(new j4.b_2() {
      @Override
      public <T> T f(j4.b_2.a_2<T> section) {
        // The guard throws j4.a_2 instead of running the section, so nothing is cleaned or sent,
        // and attempt 3 is rescheduled as attempt 4.
        throw new j4.a_2("Timed out while trying to acquire the lock.");
      }
    }, 3);
    assertEquals(0, store.dropped);
    assertEquals(Map.of(destination, 4), scheduler.scheduled);
    assertTrue(sent.isEmpty());
    assertEquals(1, done);
  }
}
