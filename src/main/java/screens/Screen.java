/*
 * Base of the app's screens. The game's event channel is fixed when the screen is constructed and
 * is public, so buttons and subclasses can publish to it and subscribe on it. Each subclass
 * defines how reset clears what it shows.
 */
package screens;

import com.badlogic.gdx.ScreenAdapter;

import events.GameEvent;
import events.ResultFuture;

/**
 * A screen of the app. A list or a question can be shown over it until it is reset; its buttons
 * tell the app's events by number.
 */
public abstract class Screen extends ScreenAdapter {
  public final ResultFuture<GameEvent> events;

  public Screen(ResultFuture<GameEvent> events) {
    this.events = events;
  }

  /** Back to the screen itself, closing what is shown over it. */
  public abstract void reset();
}
