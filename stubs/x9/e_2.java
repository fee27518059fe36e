package x9;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for In-App Messaging's FetchEligibleCampaignsResponse: the campaigns, and F(), when the
 * response expires (0 when it doesn't say). I() is its parser; here the class it is read as.
 */
public class e_2 implements Serializable {
  public final List<w9.c_2> messages;
  public final long expiration;

  public e_2(List<w9.c_2> messages, long expiration) {
    this.messages = messages;
    this.expiration = expiration;
  }

  public static Class<e_2> I() {
    return e_2.class;
  }

  public long F() {
    return expiration;
  }
}
