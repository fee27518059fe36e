/*
 * Built from the game's data store and its scope.
 */
package ruleset;

/**
 * The rules of a game as its stored data and its scope set them.
 */
public class DefaultRules extends Rules {
  public DefaultRules(data.DataStore dataStore, di.GameScope scope) {
  }
}
