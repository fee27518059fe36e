package x8;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a lambda of In-App Messaging's CampaignCacheClient (kind 0, the one used): a failed
 * read forgets the response cached in memory.
 */
public final class g_2 implements Consumer<Throwable> {
  public final h_2 cacheClient;

  public g_2(h_2 cacheClient, int kind) {
    this.cacheClient = cacheClient;
  }

  @Override
  public void accept(Throwable error) {
    cacheClient.cachedResponse = null;
  }
}
