/*
 * Holds each platform's shortcut list; forPlatform wraps one platform and its array in Guava
 * immutable collections.
 */
package pf;

import ac.Platform;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

/**
 * The keyboard shortcuts of each platform.
 */
public class ShortcutMap {
  public final Map<Platform, List<Shortcut>> bindings;

  public ShortcutMap(Map<Platform, List<Shortcut>> bindings) {
    this.bindings = bindings;
  }

  /** A map that binds the shortcuts, in their order, to the one platform. */
  public static ShortcutMap forPlatform(Platform platform, Shortcut[] shortcuts) {
    // copyOf copies the array, so later writes to it don't reach the map; a null shortcut throws.
    return new ShortcutMap(ImmutableMap.of(platform, ImmutableList.copyOf(shortcuts)));
  }
}
