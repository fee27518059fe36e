package a7;

import com.google.common.collect.ImmutableList;

/**
 * Stand-in for the obfuscated empty immutable list of the collections library.
 */
public final class a1_2 {
  public static final Object q = ImmutableList.of();

  private a1_2() {}
}
