package me;

/**
 * Stand-in for the obfuscated provider interface of the dependency-injection library: the same
 * thing as {@link Provider}.
 */
public interface a_2<T> extends Provider<T> {
}
