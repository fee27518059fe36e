package x9;

import java.util.List;

/**
 * Stand-in for In-App Messaging's CampaignImpressionList: the ids of the campaigns already shown.
 * F() is the default instance, with none.
 */
public class b_2 {
  public final List<String> ids;

  public b_2(List<String> ids) {
    this.ids = ids;
  }

  public static b_2 F() {
    return new b_2(List.of());
  }
}
