package p7;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a lambda of In-App Messaging's CampaignCacheClient that the code shrinker merged
 * here (kind 0, the one used): a response read from storage is kept in memory.
 */
public final class c_2 implements Consumer<Object> {
  public final x8.h_2 cacheClient;

  public c_2(x8.h_2 cacheClient, int kind) {
    this.cacheClient = cacheClient;
  }

  @Override
  public void accept(Object response) {
    cacheClient.cachedResponse = (x9.e_2) response;
  }
}
