/*
 * A libGDX click listener that runs the given runnable on each click and ignores the event and its
 * coordinates.
 */
package input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Runs a runnable on each click.
 */
public class RunnableClickListener extends ClickListener {
  public final Runnable runnable;

  public RunnableClickListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    runnable.run();
  }
}
