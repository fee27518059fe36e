/*
 * Chooses a keyboard shortcut map for the current platform. get() reads the platform and a
 * Shortcuts.Builder from their providers and branches on the platform enum's ordinal. It returns a
 * map from the builder, a map built from fixed shortcut constants, or a merge of both, and
 * ordinals without a case get an empty map.
 */
package com.rensalix.modules;

import com.google.common.collect.ImmutableMap;

import ac.Platform;

import com.rensalix.serializable.move.PieceMove;

import ic.RenderConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import javax.inject.Provider;


import pf.Shortcut;
import pf.ShortcutMap;
import pf.Shortcuts;

import zb.PieceType;

public final class PlatformShortcutsProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderConfig> implements Provider {
  public final GameModule<TYPE, MOVE, RENDER> module;

  public final Provider<Platform> platformProvider;

  public final Provider<Shortcuts.Builder> shortcutsProvider;

  public PlatformShortcutsProvider(GameModule<TYPE, MOVE, RENDER> module,
      Provider<Platform> platformProvider, Provider<Shortcuts.Builder> shortcutsProvider) {
    this.module = module;
    this.platformProvider = platformProvider;
    this.shortcutsProvider = shortcutsProvider;
  }

  @Override
  public Object get() {
    GameModule<TYPE, MOVE, RENDER> module = this.module;
    Platform platform = platformProvider.get();
    Shortcuts.Builder shortcuts = shortcutsProvider.get();
    Objects.requireNonNull(module);
    // Ordinals 0 and 1 give basic(), 3 gives desktop(), 4 gives desktop merged with the OSX
    // constants, and 7 gives the HTML constants. Any other ordinal, such as 2, falls through every
    // test to the empty map. Reordering the enum therefore changes which map each platform
    // receives.
    int ordinal = platform.ordinal();
    ShortcutMap shortcutMap;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            if (ordinal != 7) {
              Objects.requireNonNull(shortcuts);
              // Yields a ShortcutMap with no bindings at all.
              shortcutMap = new ShortcutMap(ImmutableMap.of());
            } else {
              Objects.requireNonNull(shortcuts);
              Shortcut[] htmlShortcuts = {Shortcuts.HTML_SHORTCUT_3, Shortcuts.HTML_SHORTCUT_6, Shortcuts.HTML_SHORTCUT_4,
                  Shortcuts.HTML_SHORTCUT_2, Shortcuts.HTML_SHORTCUT_5, Shortcuts.HTML_SHORTCUT_1, Shortcuts.HTML_SHORTCUT_7,
                  Shortcuts.HTML_SHORTCUT_10, Shortcuts.HTML_SHORTCUT_11, Shortcuts.HTML_SHORTCUT_9, Shortcuts.HTML_SHORTCUT_8,
                  Shortcuts.HTML_SHORTCUT_12, Shortcuts.HTML_SHORTCUT_14, Shortcuts.HTML_SHORTCUT_13};
              // Built only from static constants, so the builder's own maps play no part in this
              // branch.
              shortcutMap = ShortcutMap.forPlatform(Platform.HTML, htmlShortcuts);
            }
          } else {
            // Desktop shortcuts merged with the OSX-specific ones
            ShortcutMap[] parts = new ShortcutMap[2];
            parts[0] = shortcuts.desktop();
            Shortcut[] osxShortcuts = {Shortcuts.OSX_SHORTCUT_8, Shortcuts.OSX_SHORTCUT_9, Shortcuts.OSX_SHORTCUT_10,
                Shortcuts.OSX_SHORTCUT_12, Shortcuts.OSX_SHORTCUT_1, Shortcuts.OSX_SHORTCUT_2, Shortcuts.OSX_SHORTCUT_3,
                Shortcuts.OSX_SHORTCUT_7, Shortcuts.OSX_SHORTCUT_6, Shortcuts.OSX_SHORTCUT_4, Shortcuts.OSX_SHORTCUT_13,
                Shortcuts.OSX_SHORTCUT_15, Shortcuts.OSX_SHORTCUT_11, Shortcuts.OSX_SHORTCUT_5, Shortcuts.OSX_SHORTCUT_14};
            parts[1] = ShortcutMap.forPlatform(Platform.OSX, osxShortcuts);
            // putAll runs on the desktop map first, then on the OSX map. Where both bind the same
            // Platform key, the OSX list replaces the desktop list rather than being appended to
            // it.
            HashMap<Platform, List<Shortcut>> map = new HashMap<>();
            for (int i = 0; i < 2; i++) {
              map.putAll(parts[i].bindings);
            }
            // A new HashMap receives the entries, so the map returned by desktop() is not modified
            // by the merge.
            shortcutMap = new ShortcutMap(map);
          }
        } else {
          shortcutMap = shortcuts.desktop();
        }
      } else {
        shortcutMap = shortcuts.basic();
      }
    } else {
      shortcutMap = shortcuts.basic();
    }
    return shortcutMap;
  }
}
