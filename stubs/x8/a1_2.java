package x8;

/**
 * Stand-in for In-App Messaging's TestDeviceHelper: b is whether the device is in test mode, c
 * whether the app was freshly installed.
 */
public class a1_2 {
  public final boolean b;
  public final boolean c;

  public a1_2(boolean b, boolean c) {
    this.b = b;
    this.c = c;
  }
}
