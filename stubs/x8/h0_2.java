package x8;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;

/**
 * Stand-in for In-App Messaging's InAppMessageStreamManager, what its campaign stream reads: c is
 * the campaign cache, g the impression store, m Firebase Installations, o the blocking executor,
 * f the schedulers, k the test-device helper and d the clock; apiClient fetches the campaigns for
 * an installation and its impressions, and rateLimiter limits app-foreground messages.
 */
public class h0_2 {
  public final h_2 c;
  public final ImpressionStorageClient g;
  public final d9.FirebaseInstallations m;
  public final Executor o;
  public final Schedulers f;
  public final a1_2 k;
  public final a9.a_2 d;
  public final BiFunction<Map.Entry<String, d9.j_2>, x9.b_2, x9.e_2> apiClient;
  public final RateLimiterClient rateLimiter;

  public h0_2(h_2 c, ImpressionStorageClient g, d9.FirebaseInstallations m, Executor o, Schedulers f, a1_2 k, a9.a_2 d, BiFunction<Map.Entry<String, d9.j_2>, x9.b_2, x9.e_2> apiClient, RateLimiterClient rateLimiter) {
    this.c = c;
    this.g = g;
    this.m = m;
    this.o = o;
    this.f = f;
    this.k = k;
    this.d = d;
    this.apiClient = apiClient;
    this.rateLimiter = rateLimiter;
  }
}
