/*
 * Builds, by kind, one of five objects around the value of a single inner provider. The five are a
 * move source, a move decoder, demo-player factory arguments, avatar options or activity services.
 * Each get creates a new object.
 */
package com.rensalix.dobutsu;

import android.app.Activity;

import com.rensalix.serializable.tile.Dimension;

import app.board2.PlayerAvatarOptions;
import app.board2.PlayerAvatarOptionsFactory;

import javax.inject.Provider;

public final class MultiProvider implements Provider {

  public final int kind;
  public final Provider provider;

  public MultiProvider(Provider provider, int kind) {
    this.kind = kind;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        var dobutsuBoard = (DobutsuBoard) provider.get();
        return new DobutsuMoveSource(dobutsuBoard);
      case 1:
        var dimension = (Dimension) provider.get();
        return new PieceMoveDecoder(dimension);
      case 2:
        // Kind 2 passes the provider itself, not its value, so each DemoPlayer later created draws
        // its own game.
        return new AutoFactoryArgs(provider);
      case 3:
        var avatarOptionsFactory = (PlayerAvatarOptionsFactory) provider.get();
        return new PlayerAvatarOptions(avatarOptionsFactory);
      case 4:
      // Any kind other than 0 to 3 builds activity services.
      default:
        var activity = (Activity) provider.get();
        return new platform.ActivityServices(activity);
    }
  }
}
