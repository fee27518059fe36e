/*
 * Checks how TaggedCallback with tag 0 around an i9.q_2 turns the Bundle of a registration task
 * into a result, or into an IOException whose message names the failure. The helpers wrap a Bundle
 * in a finished Task, build Bundles from key-value pairs, and capture the message of the expected
 * exception.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingRegisterTest {

  private static Object register(Task<?> response) {
    return new TaggedCallback(new i9.q_2(), 0).then(response);
  }

  /**
   * Arguments are read in key-value pairs; an odd count makes the last key index past the end of
   * the array.
   */
  private static Bundle bundle(String... keysAndValues) {
    Bundle bundle = new Bundle();
    for (int n = 0; n < keysAndValues.length; n += 2) {
      bundle.putString(keysAndValues[n], keysAndValues[n + 1]);
    }
    return bundle;
  }

  private static String failure(Bundle response) {
    return assertThrows(IOException.class, () -> register(Tasks.forResult(response))).getMessage();
  }

  @Test
  public void theRegistrationIdWinsOverUnregisteredWhichWinsOverAnError() {
    // registration_id wins even when error and unregistered are also present; without it, the
    // value under unregistered is returned.
    assertEquals("token", register(Tasks.forResult(bundle("error", "RST", "unregistered", "app", "registration_id", "token"))));
    assertEquals("app", register(Tasks.forResult(bundle("error", "RST", "unregistered", "app"))));
  }

  @Test
  public void errorsAndMissingAnswersAreThrownUnwrapped() {
    // The error "RST" is reported as INSTANCE_ID_RESET, while other error strings are passed
    // through as they are.
    assertEquals("INSTANCE_ID_RESET", failure(bundle("error", "RST")));
    assertEquals("TOO_MANY_REGISTRATIONS", failure(bundle("error", "TOO_MANY_REGISTRATIONS")));
    // A Bundle with none of the known keys, or a null Bundle, yields SERVICE_NOT_AVAILABLE.
    assertEquals("SERVICE_NOT_AVAILABLE", failure(bundle("other", "x")));
    assertEquals("SERVICE_NOT_AVAILABLE", failure(null));

    TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
    IOException cause = new IOException("TIMEOUT");
    failed.setException(cause);
    // An IOException from a failed task is rethrown as the very same instance, not wrapped.
    assertSame(cause, assertThrows(IOException.class, () -> register(failed.getTask())));
  }
}
