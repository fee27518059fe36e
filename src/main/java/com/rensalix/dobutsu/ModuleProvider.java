/*
 * Wraps a delegate provider and checks its result. get casts the delegate's value to the type
 * chosen by kind: 0 DobutsuBoardScreen, 1 GameLogic, 2 PieceImageNamer, and any other kind
 * DobutsuGameState2. It throws NullPointerException with a fixed message when the value is null.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

import gameplay.GameLogic;

public final class ModuleProvider implements Provider {
  public final int kind;
  public final DobutsuModule module;

  public final Provider delegate;

  public ModuleProvider(DobutsuModule module, Provider delegate, int kind) {
    this.kind = kind;
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public Object get() {
      if (this.kind == 0) {
          // The cast runs before the null check, so a non-null value of the wrong type throws
          // ClassCastException instead.
          return Objects.requireNonNull((DobutsuBoardScreen) this.delegate.get(), "Cannot return null from a non-@Nullable @Provides method");
      } else if (this.kind == 1) {
          return Objects.requireNonNull((GameLogic) this.delegate.get(), "Cannot return null from a non-@Nullable @Provides method");
      } else if (this.kind == 2) {
          return Objects.requireNonNull((PieceImageNamer) this.delegate.get(), "Cannot return null from a non-@Nullable @Provides method");
      } else {
          return Objects.requireNonNull((DobutsuGameState2) this.delegate.get(), "Cannot return null from a non-@Nullable @Provides method");
      }
  }
}
