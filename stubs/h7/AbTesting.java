package h7;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FirebaseABTesting: e(experiments) is replaceAllExperiments, which refuses the whole
 * list when an experiment lacks its id or variant.
 */
public class AbTesting {
  public final List<Map<String, String>> experiments = new ArrayList<>();

  public void e(List<Map<String, String>> replacement) throws a_2 {
    for (Map<String, String> experiment : replacement) {
      // Only two keys are checked; the real library also requires experimentStartTime,
      // timeToLiveMillis and triggerTimeoutMillis.
      List<String> missing = new ArrayList<>(List.of("experimentId", "variantId"));
      missing.removeAll(experiment.keySet());
      if (!missing.isEmpty()) {
        throw new a_2("The following keys are missing from the experiment info map: " + missing);
      }
    }
    experiments.clear();
    experiments.addAll(replacement);
  }
}
