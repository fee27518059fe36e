/*
 * Callback given an actor's new Bounds whenever its position or size changes.
 */
package listeners;

import geometry.Bounds;

/**
 * Told when an actor's position or size changes.
 */
public interface BoundsListener {
  void onBoundsChanged(Bounds bounds);
}
