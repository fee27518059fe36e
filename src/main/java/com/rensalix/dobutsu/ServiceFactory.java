/*
 * Serves as one provider for four products chosen by kind. Kind 0 builds a DobutsuBoardScreen from
 * the current values of the five wrapped providers. Kinds 1 and 2 build PlatformFactory and
 * MenuFactory, and any other kind builds DialogFactory, each from the providers themselves.
 */
package com.rensalix.dobutsu;

import com.badlogic.gdx.assets.AssetManager;

import events.ResultFuture;
import inject.Registry;
import platform.PlatformFactory;
import refs.Ref;
import screen.CellHighlighter;
import ui.DialogFactory;
import ui.MenuFactory;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
  public final int kind;

  public final Provider first;

  public final Provider second;

  public final Provider third;

  public final Provider fourth;

  public final Provider fifth;

  public ServiceFactory(Provider first, Provider second, Provider third,
      Provider fourth, Provider fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
  }

  @Override
  public Object get() {
    if (this.kind == 0) {
      // The providers must come in the screen constructor's parameter order, board reference first
      // and asset manager last; a mismatch fails only as a ClassCastException.
      return new DobutsuBoardScreen((Ref) this.first.get(), (Registry) this.second.get(), (ResultFuture) this.third.get(), (CellHighlighter) this.fourth.get(), (AssetManager) this.fifth.get());
    } else if (this.kind == 1) {
        return new PlatformFactory(this.first, this.second, this.third, this.fourth, this.fifth);
    } else if (this.kind == 2) {
        return new MenuFactory(this.first, this.second, this.third, this.fourth, this.fifth);
    } else {
        return new DialogFactory(this.first, this.second, this.third, this.fourth, this.fifth);
    }
  }
}
