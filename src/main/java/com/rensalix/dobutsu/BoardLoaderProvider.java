/*
 * Builds a new BoardLoader, each with its own char table, on every get call; InstanceHolder keeps
 * one shared provider instance.
 */
package com.rensalix.dobutsu;

import javax.inject.Provider;

public final class BoardLoaderProvider implements Provider {
  @Override
  public Object get() {
    return new BoardLoader();
  }

  public static final class InstanceHolder {
    public static final BoardLoaderProvider INSTANCE = new BoardLoaderProvider();
  }
}
