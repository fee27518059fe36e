/*
 * Builds a Dobutsu board screen on demand. Each get() pulls an asset manager, board config, piece
 * set and image namer from the injected providers, checks the module and constructs a new
 * BoardScreen.Standard from them.
 */
package com.rensalix.dobutsu;

import aa.BoardScreen;
import aa.PieceSet;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;

import java.util.Objects;
import javax.inject.Provider;

import vb.BoardConfig;

/**
 * This is a raw Provider, so callers receive Object and must cast it to the screen type.
 */
public final class DobutsuScreenProvider2 implements Provider {
  public final DobutsuModule module;

  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<BoardConfig> boardConfigProvider;

  public final Provider<PieceSet<DobutsuPieceType>> pieceSetProvider;

  public final Provider<PieceImageNamer> namerProvider;

  public DobutsuScreenProvider2(DobutsuModule module, Provider<AssetManager> assetManagerProvider,
      Provider<BoardConfig> boardConfigProvider,
      Provider<PieceSet<DobutsuPieceType>> pieceSetProvider,
      Provider<PieceImageNamer> namerProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
    this.boardConfigProvider = boardConfigProvider;
    this.pieceSetProvider = pieceSetProvider;
    this.namerProvider = namerProvider;
  }

  @Override
  public Object get() {
    // All four delegate providers are queried before the module null check, so their objects are
    // created even if that check then throws.
    DobutsuModule module = this.module;
    AssetManager assetManager = assetManagerProvider.get();
    BoardConfig config = boardConfigProvider.get();
    PieceSet pieceSet = pieceSetProvider.get();
    PieceImageNamer namer = namerProvider.get();
    Objects.requireNonNull(module);
    // The constructor argument order differs from the field order: namer first, then asset
    // manager, config and piece set.
    return new BoardScreen.Standard<>(namer, assetManager, config, pieceSet);
  }
}
