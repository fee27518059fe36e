/*
 * Holds two fixed sets of shortcut constants, one for the browser and one for macOS, and a Builder
 * for maps whose single list two platforms share. The constants are static finals made when the
 * class loads. Each Builder call makes a new map, and within one map both platforms get the same
 * immutable list instance, so neither can change the other's.
 */
package pf;

import ac.Platform;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

/**
 * The game's keyboard shortcuts: those of the browser and of macOS, and the shared maps that the
 * builder makes.
 */
public class Shortcuts {
  /**
   * Browser keys use Ctrl or Alt, or a bare key; the number in a name only gives its place in the
   * set, so a new constant takes the next free number.
   */
  public static final Shortcut HTML_SHORTCUT_1 = new Shortcut("Ctrl+Z", "undo");
  public static final Shortcut HTML_SHORTCUT_2 = new Shortcut("Ctrl+Y", "redo");
  public static final Shortcut HTML_SHORTCUT_3 = new Shortcut("Alt+N", "new game");
  public static final Shortcut HTML_SHORTCUT_4 = new Shortcut("F", "flip board");
  public static final Shortcut HTML_SHORTCUT_5 = new Shortcut("H", "hint");
  public static final Shortcut HTML_SHORTCUT_6 = new Shortcut("Escape", "menu");
  public static final Shortcut HTML_SHORTCUT_7 = new Shortcut("M", "sound");
  /**
   * Left, Right, Home and End step through the moves: back one, forward one, to the first, to the
   * last.
   */
  public static final Shortcut HTML_SHORTCUT_8 = new Shortcut("Left", "previous move");
  public static final Shortcut HTML_SHORTCUT_9 = new Shortcut("Right", "next move");
  public static final Shortcut HTML_SHORTCUT_10 = new Shortcut("Home", "first move");
  public static final Shortcut HTML_SHORTCUT_11 = new Shortcut("End", "last move");
  public static final Shortcut HTML_SHORTCUT_12 = new Shortcut("Ctrl+C", "copy position");
  public static final Shortcut HTML_SHORTCUT_13 = new Shortcut("Ctrl+V", "paste position");
  public static final Shortcut HTML_SHORTCUT_14 = new Shortcut("F1", "help");

  /**
   * macOS keys use Cmd; redo is Cmd+Shift+Z, and this set has full screen, settings, quit and
   * close but no sound, first-move or last-move key.
   */
  public static final Shortcut OSX_SHORTCUT_1 = new Shortcut("Cmd+Z", "undo");
  public static final Shortcut OSX_SHORTCUT_2 = new Shortcut("Cmd+Shift+Z", "redo");
  public static final Shortcut OSX_SHORTCUT_3 = new Shortcut("Cmd+N", "new game");
  public static final Shortcut OSX_SHORTCUT_4 = new Shortcut("Cmd+F", "flip board");
  public static final Shortcut OSX_SHORTCUT_5 = new Shortcut("Cmd+Shift+H", "hint");
  public static final Shortcut OSX_SHORTCUT_6 = new Shortcut("Escape", "menu");
  public static final Shortcut OSX_SHORTCUT_7 = new Shortcut("Cmd+Ctrl+F", "full screen");
  public static final Shortcut OSX_SHORTCUT_8 = new Shortcut("Cmd+,", "settings");
  public static final Shortcut OSX_SHORTCUT_9 = new Shortcut("Cmd+Q", "quit");
  public static final Shortcut OSX_SHORTCUT_10 = new Shortcut("Cmd+W", "close");
  public static final Shortcut OSX_SHORTCUT_11 = new Shortcut("Left", "previous move");
  public static final Shortcut OSX_SHORTCUT_12 = new Shortcut("Right", "next move");
  public static final Shortcut OSX_SHORTCUT_13 = new Shortcut("Cmd+C", "copy position");
  public static final Shortcut OSX_SHORTCUT_14 = new Shortcut("Cmd+V", "paste position");
  public static final Shortcut OSX_SHORTCUT_15 = new Shortcut("Cmd+?", "help");

  /**
   * Makes the shortcut maps that several platforms share: basic for phones and tablets, desktop
   * for computers.
   */
  public static class Builder {
    public ShortcutMap basic() {
      List<Shortcut> shortcuts = ImmutableList.of(
          new Shortcut("Back", "menu"), new Shortcut("Ctrl+Z", "undo"));
      // ImmutableMap.of keeps the order given, ANDROID then IOS; a repeated key would throw.
      return new ShortcutMap(ImmutableMap.of(Platform.ANDROID, shortcuts, Platform.IOS, shortcuts));
    }

    /**
     * Both DESKTOP and OSX get this list, so macOS here binds Ctrl keys, unlike the OSX_ constants
     * above.
     */
    public ShortcutMap desktop() {
      List<Shortcut> shortcuts = ImmutableList.of(
          new Shortcut("Ctrl+Z", "undo"), new Shortcut("Ctrl+Y", "redo"),
          new Shortcut("Ctrl+N", "new game"), new Shortcut("F11", "full screen"),
          new Shortcut("Escape", "menu"), new Shortcut("Ctrl+Q", "quit"));
      return new ShortcutMap(ImmutableMap.of(Platform.DESKTOP, shortcuts, Platform.OSX, shortcuts));
    }
  }
}
