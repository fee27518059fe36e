package me;

/**
 * Hands out a value on each call.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
  @Override
  T get();
}
