/*
 * A Runnable for a button: every run publishes a new IndexedEvent built from kind through the
 * events of the chooser's screen, so repeated taps publish repeated events.
 */
package callbacks;

import app.board2.ThemeChooserScreen;
import events.IndexedEvent;

/**
 * The theme chooser's flags button: tells the app's events, through the chooser's screen, the
 * number of what it asks for.
 */
public class ShowFlagsCallback implements Runnable {
  public final ThemeChooserScreen chooser;
  public final int kind;

  public ShowFlagsCallback(ThemeChooserScreen chooser, int kind) {
    this.chooser = chooser;
    this.kind = kind;
  }

  @Override
  public void run() {
    chooser.screen.events.publish(new IndexedEvent(kind));
  }
}
