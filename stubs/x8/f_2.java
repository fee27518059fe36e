package x8;

import java.util.concurrent.Callable;

/**
 * Stand-in for a lambda of In-App Messaging's CampaignCacheClient: the response cached in memory.
 */
public final class f_2 implements Callable<x9.e_2> {
  public final h_2 cacheClient;

  public f_2(h_2 cacheClient) {
    this.cacheClient = cacheClient;
  }

  @Override
  public x9.e_2 call() {
    return cacheClient.cachedResponse;
  }
}
