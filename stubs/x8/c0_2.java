package x8;

import android.util.Log;

import io.reactivex.functions.Consumer;

import java.io.IOException;

/**
 * Stand-in for a lambda of In-App Messaging's stream manager (kind 0, the one used): a fetched
 * response is written to the campaign cache; a failed write is only logged.
 */
public final class c0_2 implements Consumer<Object> {
  public final h0_2 streamManager;

  public c0_2(h0_2 streamManager, int kind) {
    this.streamManager = streamManager;
  }

  @Override
  public void accept(Object response) {
    h_2 cacheClient = streamManager.c;
    try {
      cacheClient.a.write((x9.e_2) response);
      cacheClient.cachedResponse = (x9.e_2) response;
    } catch (IOException e) {
      Log.w("FIAM.Headless", "Cache write error: " + e.getMessage());
    }
  }
}
