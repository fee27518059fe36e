package l9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for FirebaseRemoteConfig: b is A/B Testing (null when absent), d the fetched-configs
 * cache; the static d(array) is toExperimentInfoMaps, one string map per experiment object.
 */
public class d_2 {
  public final h7.AbTesting b;
  public final m9.b_2 d;

  public d_2(h7.AbTesting b, m9.b_2 d) {
    this.b = b;
    this.d = d;
  }

  public static List<Map<String, String>> d(JSONArray experiments) throws JSONException {
    List<Map<String, String>> maps = new ArrayList<>();
    for (int n = 0; n < experiments.length(); n++) {
      JSONObject experiment = experiments.getJSONObject(n);
      Map<String, String> map = new HashMap<>();
      for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, experiment.getString(key));
      }
      maps.add(map);
    }
    return maps;
  }
}
