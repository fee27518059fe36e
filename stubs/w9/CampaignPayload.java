package w9;

import java.io.Serializable;

/**
 * Stand-in for In-App Messaging's VanillaCampaignPayload and ExperimentalPayload: G() is when the
 * campaign starts and D() when it ends.
 */
public class CampaignPayload implements Serializable {
  public final long start;
  public final long end;

  public CampaignPayload(long start, long end) {
    this.start = start;
    this.end = end;
  }

  public long G() {
    return start;
  }

  public long D() {
    return end;
  }
}
