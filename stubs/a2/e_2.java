package a2;

import android.util.Log;

/**
 * Stand-in for the obfuscated static helper merged by the code shrinker, and for Crashlytics'
 * Logger: w is the default logger, m(message) logs at debug level and H(message) as a warning.
 */
public final class e_2 {
  public static final e_2 w = new e_2();

  private e_2() {}

  /** The slot of a cell in a grid of the dimension, row by row. */
  public static int u(com.rensalix.serializable.tile.Cell cell, com.rensalix.serializable.tile.Dimension dimension) {
    return cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn();
  }

  public void m(Object message) {
    // Always logs, as H does; Crashlytics' Logger checks the level first.
    Log.d("FirebaseCrashlytics", String.valueOf(message));
  }

  public void H(Object message) {
    Log.w("FirebaseCrashlytics", String.valueOf(message));
  }
}
