package ruleset;

/**
 * The rules of a game as its stored data and its scope set them.
 */
public class DefaultRules extends Rules {
  public final data.DataStore dataStore;
  public final di.GameScope scope;

  public DefaultRules(data.DataStore dataStore, di.GameScope scope) {
    this.dataStore = dataStore;
    this.scope = scope;
  }
}
