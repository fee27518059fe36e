/*
 * Tests the activation callback, MultiCallback with tag 0 around l9.d_2, which receives the task
 * of an activation. On success it clears the fetched store m9.b_2, meaning both its file
 * frc_fetch.json and its task c. It then hands the experiment JSON array to AbTesting and answers
 * true. On failure it answers false and touches neither. Errors while replacing experiments are
 * logged under the FirebaseRemoteConfig tag, never thrown.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigActivateTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final File file = new File(context.getFilesDir(), "frc_fetch.json");
  private final m9.b_2 fetched = new m9.b_2(new m9.h_2(context, "frc_fetch.json"));
  private final h7.AbTesting abTesting = new h7.AbTesting();

  /**
   * An empty fetched file is created before each test, so its deletion or survival can be
   * asserted.
   */
  @Before
  public void writeTheFetchedConfigs() throws IOException {
    context.openFileOutput("frc_fetch.json", Context.MODE_PRIVATE).close();
  }

  private Object activate(Task<?> task) {
    return new MultiCallback(new l9.d_2(abTesting, fetched), 0).then(task);
  }

  private static Task<m9.c_2> configs(String experiments) throws Exception {
    return Tasks.forResult(new m9.c_2(new JSONArray(experiments)));
  }

  @Test
  public void activationClearsTheFetchedCacheAndReplacesTheExperiments() throws Exception {
    assertEquals(true, activate(configs("[{\"experimentId\":\"e1\",\"variantId\":\"2\"}]")));
    // Clearing leaves a completed task whose result is null in c, not a null task; the failure
    // test below shows c stays null otherwise.
    assertTrue(fetched.c.isSuccessful());
    assertNull(fetched.c.getResult());
    assertFalse(file.exists());
    // Each experiment object becomes a map of its string fields, and the list replaces whatever
    // experiments were held before.
    assertEquals(List.of(Map.of("experimentId", "e1", "variantId", "2")), abTesting.experiments);
  }

  @Test
  public void experimentErrorsAreOnlyLogged() throws Exception {
    // All four calls, including a missing variantId, a non-object entry, a null configs result and
    // a null AbTesting, still answer true; the only trace is the three log messages asserted
    // below, and no experiment is stored.
    assertEquals(true, activate(configs("[{\"experimentId\":\"e1\"}]")));
    assertEquals(true, activate(configs("[7]")));
    assertEquals(true, activate(Tasks.forResult(null)));
    assertEquals(true, new MultiCallback(new l9.d_2(null, fetched), 0).then(configs("[7]")));
    assertTrue(abTesting.experiments.isEmpty());
    assertEquals(List.of("Could not update ABT experiments.", "Could not parse ABT experiments from the JSON response.", "Activated configs written to disk are null."),
        ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream().map(item -> item.msg).collect(Collectors.toList()));
  }

  @Test
  public void aFailedActivationAnswersFalseAndClearsNothing() {
    TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
    failed.setException(new IOException("disk full"));
    // A failed activation answers false, leaves c null and keeps the fetched file on disk.
    assertEquals(false, activate(failed.getTask()));
    assertNull(fetched.c);
    assertTrue(file.exists());
  }
}
