/*
 * Runs as a button's callback: each run publishes a new IndexedEvent with the fixed kind on the
 * screen's events, so every click publishes its own event.
 */
package actions;

import events.IndexedEvent;
import screens.Screen;

/**
 * A theme chooser's button: tells the app's events, through the screen, the number of what it
 * asks for.
 */
public class ThemeSelectAction implements Runnable {
  public final Screen screen;
  public final int kind;

  public ThemeSelectAction(Screen screen, int kind) {
    this.screen = screen;
    this.kind = kind;
  }

  @Override
  public void run() {
    screen.events.publish(new IndexedEvent(kind));
  }
}
