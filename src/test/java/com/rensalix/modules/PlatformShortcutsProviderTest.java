/*
 * Tests how PlatformShortcutsProvider picks a shortcut map for each platform. Android and iOS get
 * the builder's basic map and desktop gets its desktop map. macOS gets a map holding a DESKTOP
 * list of the builder's length plus its own OSX list. HTML gets a fixed list without touching the
 * builder, and other platforms get an empty map. Each case builds a provider whose suppliers hand
 * back a fixed platform and builder, and a null platform, builder or module must throw a
 * NullPointerException.
 */
package com.rensalix.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import ac.Platform;
import com.rensalix.dobutsu.DobutsuModule;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import pf.Shortcut;
import pf.ShortcutMap;
import pf.Shortcuts;

/**
 * Keyboard shortcuts per platform.
 */
public class PlatformShortcutsProviderTest {
  private final DobutsuModule module = new DobutsuModule();

  /**
   * Each call builds a fresh provider from suppliers that always return the given platform and
   * builder, so one mocked builder can serve several platforms in a test; the cast takes get's
   * result to be a ShortcutMap.
   */
  private ShortcutMap shortcutsFor(Platform platform, Shortcuts.Builder builder) {
    return (ShortcutMap)
        new PlatformShortcutsProvider<>(module, () -> platform, () -> builder).get();
  }

  @Test
  public void phonesGetTheBasicMapAndDesktopsTheDesktopMap() {
    Shortcuts.Builder builder = mock(Shortcuts.Builder.class);
    ShortcutMap basic = new ShortcutMap(Map.of());
    ShortcutMap desktop = new ShortcutMap(Map.of());
    // Both maps are empty, so only assertSame, not assertEquals, can tell the basic map from the
    // desktop one.
    when(builder.basic()).thenReturn(basic);
    when(builder.desktop()).thenReturn(desktop);
    assertSame(basic, shortcutsFor(Platform.ANDROID, builder));
    assertSame(basic, shortcutsFor(Platform.IOS, builder));
    assertSame(desktop, shortcutsFor(Platform.DESKTOP, builder));
  }

  @Test
  public void macOsGetsTheDesktopMapWithItsOwnListInPlaceOfTheDesktopOne() {
    Shortcuts.Builder builder = new Shortcuts.Builder();
    ShortcutMap osx = shortcutsFor(Platform.OSX, builder);
    // Exactly two keys are expected: DESKTOP and OSX, whose list must hold the fifteen OSX
    // shortcuts in the order given below.
    assertEquals(2, osx.bindings.size());
    List<Shortcut> desktop = osx.bindings.get(Platform.DESKTOP);
    // Only the length of the DESKTOP list is checked, against a second call to desktop() on the
    // real builder.
    assertEquals(builder.desktop().bindings.get(Platform.DESKTOP).size(), desktop.size());
    assertEquals(List.of(Shortcuts.OSX_SHORTCUT_8, Shortcuts.OSX_SHORTCUT_9,
        Shortcuts.OSX_SHORTCUT_10, Shortcuts.OSX_SHORTCUT_12, Shortcuts.OSX_SHORTCUT_1,
        Shortcuts.OSX_SHORTCUT_2, Shortcuts.OSX_SHORTCUT_3, Shortcuts.OSX_SHORTCUT_7,
        Shortcuts.OSX_SHORTCUT_6, Shortcuts.OSX_SHORTCUT_4, Shortcuts.OSX_SHORTCUT_13,
        Shortcuts.OSX_SHORTCUT_15, Shortcuts.OSX_SHORTCUT_11, Shortcuts.OSX_SHORTCUT_5,
        Shortcuts.OSX_SHORTCUT_14), osx.bindings.get(Platform.OSX));
  }

  @Test
  public void browsersGetTheHtmlListAndNothingFromTheBuilder() {
    Shortcuts.Builder builder = mock(Shortcuts.Builder.class);
    ShortcutMap html = shortcutsFor(Platform.HTML, builder);
    assertEquals(List.of(Platform.HTML), List.copyOf(html.bindings.keySet()));
    assertEquals(List.of(Shortcuts.HTML_SHORTCUT_3, Shortcuts.HTML_SHORTCUT_6,
        Shortcuts.HTML_SHORTCUT_4, Shortcuts.HTML_SHORTCUT_2, Shortcuts.HTML_SHORTCUT_5,
        Shortcuts.HTML_SHORTCUT_1, Shortcuts.HTML_SHORTCUT_7, Shortcuts.HTML_SHORTCUT_10,
        Shortcuts.HTML_SHORTCUT_11, Shortcuts.HTML_SHORTCUT_9, Shortcuts.HTML_SHORTCUT_8,
        Shortcuts.HTML_SHORTCUT_12, Shortcuts.HTML_SHORTCUT_14, Shortcuts.HTML_SHORTCUT_13),
        html.bindings.get(Platform.HTML));
    // The HTML list does not come from the builder, so any basic() or desktop() call on the mock
    // fails the test here.
    verifyNoInteractions(builder);
  }

  @Test
  public void otherPlatformsGetAnEmptyMap() {
    Shortcuts.Builder builder = mock(Shortcuts.Builder.class);
    assertTrue(shortcutsFor(Platform.TV, builder).bindings.isEmpty());
    // TV reads nothing from a mocked builder, yet a null builder must still throw, so a null
    // builder is refused whatever the platform.
    assertThrows(NullPointerException.class, () -> shortcutsFor(Platform.TV, null));
    verifyNoInteractions(builder);
  }

  @Test
  public void nullsAreRefused() {
    Shortcuts.Builder builder = new Shortcuts.Builder();
    assertThrows(NullPointerException.class, () -> shortcutsFor(null, builder));
    assertThrows(NullPointerException.class, () -> shortcutsFor(Platform.DESKTOP, null));
    // A null module is refused too, here with HTML, whose list never needs the builder.
    assertThrows(NullPointerException.class,
        () -> new PlatformShortcutsProvider<>(null, () -> Platform.HTML, () -> builder).get());
  }
}
