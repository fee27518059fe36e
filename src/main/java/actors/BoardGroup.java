/*
 * A scene2d group that, after each size change, hands a new Bounds of its width and height to
 * every listener in its public list.
 */
package actors;

import com.badlogic.gdx.scenes.scene2d.Group;

import geometry.Bounds;
import listeners.BoundsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A group that tells its listeners when it changes size.
 */
public class BoardGroup extends Group {
  public final List<BoundsListener> listeners = new ArrayList<>();

  @Override
  protected void sizeChanged() {
    super.sizeChanged();
    Bounds bounds = new Bounds(getWidth(), getHeight());
    // Iterating over a copy lets a listener add or remove listeners during the call without a
    // ConcurrentModificationException.
    for (BoundsListener listener : new ArrayList<>(listeners)) {
      listener.onBoundsChanged(bounds);
    }
  }
}
