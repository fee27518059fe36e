/*
 * Checks the failure path of SavedGameLoader inside MultiCallback with tag 0. The message callback
 * runs at once on the thread that reports the failure. Showing the MainScreen is posted to the
 * main looper and happens only when that looper is idled.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import eb.SavedGameLoader;
import yc.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedGameLoadTest {

  @Test
  public void aFailedLoadIsShownAtOnceAndTheMainScreenReturnsOnTheUiThread() throws InterruptedException {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MainScreen screen = new MainScreen();
    List<String> shown = new ArrayList<>();
    // The callback records the current thread's name, which proves the message ran on the loader
    // thread and not the main one.
    Thread loader = new Thread(() -> new MultiCallback(new SavedGameLoader(message -> shown.add(Thread.currentThread().getName() + ": " + message), screen, activity), 0)
        .onFailure(new IOException("no snapshot")), "loader");
    loader.start();
    loader.join();
    assertEquals(List.of("loader: Saved Game failed to load."), shown);
    // The loader has finished, but the screen has not been shown yet; that happens only on the
    // next line, when the main looper runs.
    assertEquals(0, screen.shows);

    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, screen.shows);
  }
}
