package m9;

import org.json.JSONArray;

/**
 * Stand-in for Remote Config's ConfigContainer: d is its A/B Testing experiments.
 */
public class c_2 {
  public final JSONArray d;

  public c_2(JSONArray d) {
    this.d = d;
  }
}
