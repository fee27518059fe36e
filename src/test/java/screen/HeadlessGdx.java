/*
 * Sets the static libGDX globals for tests without a window: natives loaded, files read through
 * the headless backend, mocked app, graphics and input, and a GL mock whose shader checks succeed.
 * Runnables posted to Gdx.app are stored in posted rather than run, so a test chooses when they
 * run on its own thread.
 */
package screen;

import static org.mockito.ArgumentMatchers.any;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mockito.Mockito;

/** libGDX with files from the class path, a GL that draws nothing, and posted runnables kept for the test to run. */
public final class HeadlessGdx {
  /**
   * Copy-on-write because a runnable can be posted from another thread while the test polls and
   * removes entries.
   */
  public static final List<Runnable> posted = new CopyOnWriteArrayList<>();

  private HeadlessGdx() {}

  public static void start() {
    GdxNativesLoader.load();
    Gdx.files = new HeadlessFiles();
    Gdx.app = Mockito.mock(Application.class);
    Mockito.doAnswer(call -> posted.add(call.getArgument(0))).when(Gdx.app).postRunnable(any());
    Gdx.graphics = Mockito.mock(Graphics.class);
    Gdx.input = Mockito.mock(Input.class);
    GL20 gl = Mockito.mock(GL20.class, call -> {
      String name = call.getMethod().getName();
      if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
        int status = call.getArgument(1);
        ((IntBuffer) call.getArgument(2)).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
        return null;
      }
      // glGen and glCreate calls return handle 1 rather than 0, which libGDX's shader code takes
      // as a failed create; all other calls get Mockito's defaults.
      return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : Mockito.RETURNS_DEFAULTS.answer(call);
    });
    Gdx.gl = gl;
    Gdx.gl20 = gl;
  }
}
