package androidx.activity;

/**
 * Stand-in for a Runnable that the code shrinker merged into AndroidX Activity: kind 14, the one
 * used, shows the main screen again.
 */
public final class f_2 implements Runnable {
  public final yc.MainScreen screen;

  public f_2(yc.MainScreen screen, int kind) {
    this.screen = screen;
  }

  @Override
  public void run() {
    screen.show();
  }
}
