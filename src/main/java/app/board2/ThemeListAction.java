/*
 * A button action that publishes a new IndexedEvent carrying kind on the screen's event channel
 * each time it runs.
 */
package app.board2;

import events.IndexedEvent;
import screens.Screen;

/**
 * A theme chooser's button: tells the app's events, through the screen, the number of what it
 * asks for.
 */
public class ThemeListAction implements Runnable
{
	public final Screen screen;
	public final int kind;

	public ThemeListAction(Screen screen, int kind)
	{
		this.screen = screen;
		this.kind = kind;
	}

	@Override
	public void run()
	{
		screen.events.publish(new IndexedEvent(kind));
	}
}
