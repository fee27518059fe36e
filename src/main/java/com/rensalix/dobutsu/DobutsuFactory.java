/*
 * Serves as one provider for four products chosen by kind. Kind 0 builds DobutsuGameLogic, 1
 * builds GameServices and 2 builds ActivityServices, each from the current values of the four
 * wrapped providers. Any other kind builds a HudFactory.
 */
package com.rensalix.dobutsu;

import android.app.Activity;

import com.rensalix.serializable.tile.Dimension;

import events.ResultFuture;
import inject.Registry;
import platform.PlatformSettings;
import refs.Ref;
import services.ActivityServices;
import services.GameServices;
import services.ServiceConfig;
import ui.HudFactory;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class DobutsuFactory implements Provider {
  public final int kind;

  public final Provider first;

  public final Provider second;

  public final Provider third;

  public final Provider fourth;

  public DobutsuFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
  }

  @Override
  public Object get() {
    if (this.kind == 0) {
        // Every get call queries the wrapped providers again. They must be ordered to match the
        // constructor's parameters, since a mismatch shows up only as a ClassCastException at run
        // time.
        return new DobutsuGameLogic((ResultFuture) this.first.get(), (Dimension) this.second.get(), (PieceImageNamer) this.third.get(), (BoardLoader) this.fourth.get());
    } else if (this.kind == 1) {
        return new GameServices((Registry) this.first.get(), (Ref) this.second.get(), (ServiceConfig) this.third.get(), (Ref) this.fourth.get());
    } else if (this.kind == 2) {
        return new ActivityServices((Executor) this.first.get(), (Registry) this.second.get(), (Activity) this.third.get(), (PlatformSettings) this.fourth.get());
    } else {
        // HudFactory receives the providers themselves rather than their values, so nothing is
        // fetched here.
        return new HudFactory(this.first, this.second, this.third, this.fourth);
    }
  }
}
