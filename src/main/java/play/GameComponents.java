/*
 * Holds a provider of the first screen; GameRunner calls get on it when the application is
 * created.
 */
package play;

import com.badlogic.gdx.Screen;

import javax.inject.Provider;

/**
 * What a running game is made of: the screen it opens on.
 */
public class GameComponents {
  public final Provider<? extends Screen> firstScreen;

  public GameComponents(Provider<? extends Screen> firstScreen) {
    this.firstScreen = firstScreen;
  }
}
