package x8;

import android.app.Application;

/**
 * Stand-in for In-App Messaging's CampaignCacheClient: a is the storage of the cache file, b the
 * application, c the clock, and cachedResponse the response read or written last.
 */
public class h_2 {
  public final ProtoStorageClient a;
  public final Application b;
  public final a9.a_2 c;
  public x9.e_2 cachedResponse;

  public h_2(ProtoStorageClient a, Application b, a9.a_2 c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
