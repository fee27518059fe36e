package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

  private boolean live(boolean testDevice, int payloadCase, long start, long end) {
    return new TaggedCallback(streamManager(testDevice), 0).test(new w9.c_2("sale", payloadCase, new w9.CampaignPayload(start, end), "level_up", 1));
  }

  @Test
  public void aTaskIsBridgedIntoAnotherTaskSource() {
    t6.j_2 succeeded = new t6.j_2();
    new TaggedCallback(succeeded, 2).then(t6.l_2.e("id"));
    assertTrue(succeeded.task.q());
    assertEquals("id", succeeded.task.m());

    t6.j_2 source = new t6.j_2();
    IOException cause = new IOException("offline");
    source.a(cause);
    t6.j_2 failed = new t6.j_2();
    new TaggedCallback(failed, 2).then(source.task);
    assertSame(cause, failed.task.l());

    t6.j_2 untouched = new t6.j_2();
    new TaggedCallback(untouched, 2).then(new t6.j_2().task);
    assertFalse(untouched.task.q());
    assertNull(untouched.task.l());
  }

  @Test
  public void aCampaignIsLiveStrictlyInsideItsWindowOrOnATestDevice() {
    assertTrue(live(false, 1, 4_999, 5_001));
    assertTrue(live(false, 2, 4_999, 5_001));
    assertFalse(live(false, 1, 5_000, 6_000));
    assertFalse(live(false, 2, 4_000, 5_000));
    assertFalse(live(false, 0, 4_999, 5_001));
    assertTrue(live(true, 0, 0, 0));
  }
}
