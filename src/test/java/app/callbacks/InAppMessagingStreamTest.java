/*
 * Exercises the campaign cache and fetch stream of x8.h0_2 under Robolectric. TaggedCallback with
 * tag 3 checks a response's expiration against the mutable now and the cache file on disk.
 * MultiCallback with tag 0 turns a trigger into a Flowable that either serves the cache x8.h_2 or
 * calls the fetch lambda. That lambda records the installation id, the token and the ids already
 * shown. The cache file persists between calls, so within a test the order of streams and file
 * changes decides what is fetched.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingStreamTest {
  private final Application application = RuntimeEnvironment.getApplication();
  private final File cacheFile = new File(application.getFilesDir(), "fiam_eligible_campaigns_cache_file");
  /**
   * The anonymous clock reads this field on every call, so tests move time simply by assigning it
   * between checks.
   */
  private long now;
  private final a9.a_2 clock = new a9.a_2() {
    @Override
    public long a() {
      return now;
    }
  };
  private final x8.h_2 cache = new x8.h_2(new x8.ProtoStorageClient(application, "fiam_eligible_campaigns_cache_file"), application, clock);
  private final x8.ImpressionStorageClient impressions = new x8.ImpressionStorageClient();
  private final List<String> fetchedFor = new ArrayList<>();
  /**
   * Every fetch returns this same empty response with expiration 0; the second stream depends on
   * it having been stored in the cache.
   */
  private final x9.e_2 response = new x9.e_2(List.of(), 0);

  private boolean cacheValid(long expiration) {
    return new TaggedCallback(cache, 3).test(new x9.e_2(List.of(), expiration));
  }

  private void stream(boolean testDevice) throws Exception {
    x8.h0_2 streamManager = new x8.h0_2(cache, impressions, new d9.FirebaseInstallations("fid", new d9.j_2("token")), Runnable::run,
        new x8.Schedulers(Schedulers.from(Runnable::run)), new x8.a1_2(testDevice, false), clock, (installation, shown) -> {
          fetchedFor.add(installation.getKey() + " " + installation.getValue().token + " " + shown.ids);
          return response;
        }, new x8.RateLimiterClient(1));
    ((Flowable<?>) new MultiCallback(streamManager, 0).apply("level_up")).blockingIterable().forEach(message -> { });
  }

  @Test
  public void aCachedResponseStaysValidUntilItExpires() throws IOException {
    now = 1_000;
    // Expiration is exclusive: at now 1_000, 1_001 is still valid and 1_000 is not, while 0 counts
    // as valid as long as no cache file exists.
    assertTrue(cacheValid(1_001));
    assertFalse(cacheValid(1_000));
    assertTrue(cacheValid(0));
    // With the file last modified at 1_000_000, an expiration of 0 falls back to the file's age:
    // 87_399_999 is still valid and 87_400_000, which is 86_400_000 after the modification, is
    // not.
    assertTrue(cacheFile.createNewFile());
    assertTrue(cacheFile.setLastModified(1_000_000));
    now = 87_399_999;
    assertTrue(cacheValid(0));
    now = 87_400_000;
    assertFalse(cacheValid(0));
  }

  @Test
  public void campaignsComeFromTheCacheUnlessItIsEmptyOrTheDeviceIsATestDevice() throws Exception {
    now = 5_000;
    stream(false);
    assertEquals(List.of("fid token []"), fetchedFor);
    // The second stream off a test device is served from the cache, so no second fetch is
    // recorded.
    stream(false);
    assertEquals(1, fetchedFor.size());

    // On a test device the fetch happens despite the full cache, and the impression added just
    // before appears in the shown ids.
    impressions.impressed.add("served");
    stream(true);
    assertEquals(List.of("fid token []", "fid token [served]"), fetchedFor);
  }
}
