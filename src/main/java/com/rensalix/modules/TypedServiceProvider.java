/*
 * Passes through a BoardService.Factory from its typed delegate and rejects null. The type
 * parameters carry the module's generic types through to that factory's TYPE.
 */
package com.rensalix.modules;

import com.rensalix.serializable.move.PieceMove;

import ic.RenderConfig;

import java.util.Objects;

import app.board.BoardService;
import javax.inject.Provider;


import zb.PieceType;

public final class TypedServiceProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderConfig> implements Provider {
  public final GameModule<TYPE, MOVE, RENDER> module;

  public final Provider<BoardService.Factory<TYPE>> provider;

  public TypedServiceProvider(GameModule<TYPE, MOVE, RENDER> module,
      Provider<BoardService.Factory<TYPE>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    GameModule<TYPE, MOVE, RENDER> module = this.module;
    // Assigned to a raw Factory, so the TYPE parameter is dropped and get() returns a plain
    // Object.
    BoardService.Factory service = provider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
