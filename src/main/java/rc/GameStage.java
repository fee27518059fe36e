/*
 * A Stage over the given viewport; attachActor calls addActor, which puts the actor last in the
 * root group, drawn on top.
 */
package rc;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * The stage of the game screen.
 */
public class GameStage extends Stage {

  public GameStage(Viewport viewport) {
    super(viewport);
  }

  public void attachActor(Actor actor) {
    addActor(actor);
  }
}
