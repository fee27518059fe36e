/*
 * Draws a tinted rectangle with square notches at its corners by stretching one shared 1×1 white
 * texture into three rectangles.
 */
package actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A box filled with one colour, its corners cut by the given radius.
 */
public class TintedBox extends Actor {
  private static Texture white;
  public final int radius;

  public TintedBox(int radius, Color color) {
    this.radius = radius;
    setColor(color);
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // The texture is made on the first draw, when a graphics context exists, and all boxes share
    // it after that.
    if (white == null) {
      Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
      pixmap.setColor(Color.WHITE);
      pixmap.fill();
      white = new Texture(pixmap);
      pixmap.dispose();
    }
    Color color = getColor();
    batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    // The radius is capped at half the smaller side: a 100×40 box with radius 30 gets r = 20, so
    // its middle band has height 0.
    float r = Math.min(radius, Math.min(getWidth(), getHeight()) / 2);
    batch.draw(white, getX(), getY() + r, getWidth(), getHeight() - 2 * r);
    batch.draw(white, getX() + r, getY(), getWidth() - 2 * r, r);
    batch.draw(white, getX() + r, getY() + getHeight() - r, getWidth() - 2 * r, r);
    // Resets the batch colour so that later draws are not tinted.
    batch.setColor(Color.WHITE);
  }
}
