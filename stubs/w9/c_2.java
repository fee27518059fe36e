package w9;

import java.io.Serializable;

/**
 * Stand-in for In-App Messaging's ThickContent, a campaign: H() is its payload case (1 vanilla, 2
 * experimental), K() and F() its payload, trigger the event that shows it and details its message
 * details case (0 when it has nothing to display).
 */
public class c_2 implements Serializable {
  public final String id;
  public final int payloadCase;
  public final CampaignPayload payload;
  public final String trigger;
  public final int details;

  public c_2(String id, int payloadCase, CampaignPayload payload, String trigger, int details) {
    this.id = id;
    this.payloadCase = payloadCase;
    this.payload = payload;
    this.trigger = trigger;
    this.details = details;
  }

  public int H() {
    return payloadCase;
  }

  /**
   * K() and F() give the same payload; the real getters give a default payload for the case that
   * isn't set.
   */
  public CampaignPayload K() {
    return payload;
  }

  public CampaignPayload F() {
    return payload;
  }
}
