package x8;

/**
 * Stand-in for In-App Messaging's RateLimiterClient for the app-foreground limit: count messages
 * have been shown out of limit.
 */
public class RateLimiterClient {
  public final int limit;
  public int count;

  public RateLimiterClient(int limit) {
    this.limit = limit;
  }

  /**
   * count never resets here; the real limiter starts it over once the limit's time window passes.
   */
  public boolean isRateLimited() {
    return count >= limit;
  }
}
