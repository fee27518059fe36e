package a7;

import com.google.common.collect.ImmutableMap;

/**
 * Stand-in for the collections library's shared empty immutable map.
 */
public final class SharedMaps {
  public static final ImmutableMap<Object, Object> EMPTY = ImmutableMap.of();
}
