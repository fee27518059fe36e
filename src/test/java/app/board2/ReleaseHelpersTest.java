/*
 * Checks release order and failure behaviour by recording each release's name in a list. JUnit
 * makes a new instance for each test, so the list starts empty every time.
 */
package app.board2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The release helpers: CleanupRunnable releases first and then second; FailingRunnable always
 * fails.
 */
public class ReleaseHelpersTest {
  private final List<String> released = new ArrayList<>();

  @Test
  public void cleanupReleasesFirstThenSecond() {
    Cleanup cleanup = new Cleanup(() -> released.add("first"), () -> released.add("second"));
    new CleanupRunnable(cleanup).run();
    // Both releases ran, in constructor order.
    assertEquals(List.of("first", "second"), released);
  }

  @Test
  public void cleanupStopsWhenTheFirstReleaseFails() {
    // The first release throws, so the second never runs and nothing is recorded; the exception
    // reaches the caller.
    Cleanup cleanup = new Cleanup(() -> {
      throw new IllegalStateException("first");
    }, () -> released.add("second"));
    assertThrows(IllegalStateException.class, new CleanupRunnable(cleanup)::run);
    assertEquals(List.of(), released);
  }

  @Test
  public void failingRunnableAlwaysFails() {
    // NullPointerException is thrown whatever the fallback target is, a string or null.
    assertThrows(NullPointerException.class,
        new FailingRunnable(new Cleanup.Fallback("target"))::run);
    assertThrows(NullPointerException.class, new FailingRunnable(new Cleanup.Fallback(null))::run);
  }
}
