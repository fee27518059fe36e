package play;

import com.badlogic.gdx.Screen;

/**
 * What a running game is made of: the screen it opens on.
 */
public class GameComponents {
  public final me.Provider<? extends Screen> firstScreen;

  public GameComponents(me.Provider<? extends Screen> firstScreen) {
    this.firstScreen = firstScreen;
  }
}
