/*
 * Checks two uses of TaggedCallback, each picked by its integer tag. With tag 2 it copies the
 * outcome of a finished Task into a TaskCompletionSource. With tag 0 around an x8.h0_2 it acts as
 * a predicate over w9.c_2 entries. The anonymous a9.a_2 always returns 5_000 from a(), so the
 * window boundaries can be asserted exactly.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import org.junit.Test;

public class FirebaseCallbacksTest {
  private final a9.a_2 clock = new a9.a_2() {
    @Override
    public long a() {
      return 5_000;
    }
  };

  private x8.h0_2 streamManager(boolean testDevice) {
    return new x8.h0_2(null, null, null, null, null, new x8.a1_2(testDevice, false), clock, null, null);
  }

  /**
   * Only the device flag, the payload case and the start and end of the CampaignPayload vary; the
   * other values of the w9.c_2 are fixed.
   */
  private boolean live(boolean testDevice, int payloadCase, long start, long end) {
    return new TaggedCallback(streamManager(testDevice), 0).test(new w9.c_2("sale", payloadCase, new w9.CampaignPayload(start, end), "level_up", 1));
  }

  @Test
  public void aTaskIsBridgedIntoAnotherTaskSource() {
    TaskCompletionSource<Object> succeeded = new TaskCompletionSource<>();
    new TaggedCallback(succeeded, 2).then(Tasks.forResult("id"));
    assertTrue(succeeded.getTask().isSuccessful());
    assertEquals("id", succeeded.getTask().getResult());

    TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    IOException cause = new IOException("offline");
    source.setException(cause);
    TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
    new TaggedCallback(failed, 2).then(source.getTask());
    assertSame(cause, failed.getTask().getException());

    // The task passed here never completes, so the target stays unset, with neither a result nor
    // an exception: then() copies only what has already happened and does not wait.
    TaskCompletionSource<Object> untouched = new TaskCompletionSource<>();
    new TaggedCallback(untouched, 2).then(new TaskCompletionSource<>().getTask());
    assertFalse(untouched.getTask().isSuccessful());
    assertNull(untouched.getTask().getException());
  }

  @Test
  public void aCampaignIsLiveStrictlyInsideItsWindowOrOnATestDevice() {
    // Both window bounds are exclusive at 5_000: 4_999 to 5_001 passes for cases 1 and 2, a window
    // that starts or ends at 5_000 fails, case 0 fails off a test device, and a test device passes
    // even with a zero window.
    assertTrue(live(false, 1, 4_999, 5_001));
    assertTrue(live(false, 2, 4_999, 5_001));
    assertFalse(live(false, 1, 5_000, 6_000));
    assertFalse(live(false, 2, 4_000, 5_000));
    assertFalse(live(false, 0, 4_999, 5_001));
    assertTrue(live(true, 0, 0, 0));
  }
}
