package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingRegisterTest {

  private static Object register(t6.i_2<?> response) {
    return new TaggedCallback(new i9.q_2(), 0).then(response);
  }

  private static Bundle bundle(String... keysAndValues) {
    Bundle bundle = new Bundle();
    for (int n = 0; n < keysAndValues.length; n += 2) {
      bundle.putString(keysAndValues[n], keysAndValues[n + 1]);
    }
    return bundle;
  }

  private static String failure(Bundle response) {
    return assertThrows(IOException.class, () -> register(t6.l_2.e(response))).getMessage();
  }

  @Test
  public void theRegistrationIdWinsOverUnregisteredWhichWinsOverAnError() {
    assertEquals("token", register(t6.l_2.e(bundle("error", "RST", "unregistered", "app", "registration_id", "token"))));
    assertEquals("app", register(t6.l_2.e(bundle("error", "RST", "unregistered", "app"))));
  }

  @Test
  public void errorsAndMissingAnswersAreThrownUnwrapped() {
    assertEquals("INSTANCE_ID_RESET", failure(bundle("error", "RST")));
    assertEquals("TOO_MANY_REGISTRATIONS", failure(bundle("error", "TOO_MANY_REGISTRATIONS")));
    assertEquals("SERVICE_NOT_AVAILABLE", failure(bundle("other", "x")));
    assertEquals("SERVICE_NOT_AVAILABLE", failure(null));

    t6.j_2 failed = new t6.j_2();
    IOException cause = new IOException("TIMEOUT");
    failed.a(cause);
    assertSame(cause, assertThrows(IOException.class, () -> register(failed.task)));
  }
}
