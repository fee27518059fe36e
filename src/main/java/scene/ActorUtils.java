/*
 * Static helpers over libGDX actors and colours.
 */
package scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import geometry.Bounds;

/**
 * Positions and colours of actors.
 */
public final class ActorUtils {
  private ActorUtils() {}

  public static void setPosition(Actor actor, float x, float y) {
    actor.setPosition(x, y);
  }

  public static Bounds getBounds(Actor actor) {
    // Only width and height reach the Bounds; position is not passed.
    return new Bounds(actor.getWidth(), actor.getHeight());
  }

  /** The colour of an RGBA value, such as 0xff0000ff for red. */
  public static Color toGdxColor(int rgba) {
    // libGDX reads the int as RGBA8888, red in the top byte: 0x00ff00ff is opaque green.
    return new Color(rgba);
  }
}
