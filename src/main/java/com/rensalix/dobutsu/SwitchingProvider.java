/*
 * Builds one of five game objects chosen by id, each from seven delegate providers. get() calls
 * every delegate once, in order from first to seventh. It casts each result to the type the chosen
 * constructor expects, so what each delegate must supply depends on id.
 */
package com.rensalix.dobutsu;

import ads.PremiumStatus;

import bb.DataPublisher;
import bb.GameFeatures;
import bb.GameSession;
import bb.PieceLayout;
import bb.Renderer;

import bc.MoveChecker;
import bc.MoveSorter;

import ca.MoveCache;

import cb.Responder;

import com.badlogic.gdx.assets.AssetManager;

import eb.Payload;

import ec.GameRecords;
import ec.RecordObserver;

import hc.UserAction;

import java.util.concurrent.Executor;

import ma.ActionHandler;

import app.board2.GameStorage;
import app.board2.InputController;
import app.board2.InputListener;
import javax.inject.Provider;


import na.Movements;

import pf.KeyBindings;
import pf.KeyInput;

import rb.Publisher;

import vb.BoardConfig;

import events.ResultFuture;

import xc.LayoutConfig;

import yb.AgentConfig;
import yb.AgentTrainer;

/**
 * One instance serves one id. Wiring the same seven providers under another id would feed them to
 * different parameter types and fail with ClassCastException at the first mismatch.
 */
public final class SwitchingProvider implements Provider {
  public final int id;

  /**
   * The delegate fields are raw Providers, and their concrete types are fixed only by the casts in
   * get().
   */
  public final Provider first;

  public final Provider second;

  public final Provider third;

  public final Provider fourth;

  public final Provider fifth;

  public final Provider sixth;

  public final Provider seventh;

  public SwitchingProvider(Provider first, Provider second, Provider third, Provider fourth,
      Provider fifth, Provider sixth, Provider seventh, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  @Override
  public Object get() {
    // Neither the delegates nor their results are null-checked here, unlike the module-backed
    // providers.
    switch (id) {
      case 0: // DobutsuAiPlayer
      {
        return new DobutsuAiPlayer((BoardConfig) first.get(), (GameRecords) second.get(), (UserAction) third.get(), (Movements) fourth.get(), (AssetManager) fifth.get(), (ResultFuture) sixth.get(), (Publisher) seventh.get());
      }

      case 1: // bb.Renderer
      {
        return new Renderer<>((BoardConfig) first.get(), (LayoutConfig) second.get(), (PieceLayout) third.get(), (DataPublisher) fourth.get(), (GameRecords) fifth.get(), (Publisher) sixth.get(), (RecordObserver) seventh.get());
      }

      case 2: // bb.GameSession
      {
        return new GameSession<>(
                    (GameFeatures) first.get(),
                    (MoveCache) second.get(),
                    (MoveChecker) third.get(),
                    (MoveSorter) fourth.get(),
                    (GameRecords) fifth.get(),
                    (Payload) sixth.get(),
                    (Responder) seventh.get());
      }

      case 3: // yb.AgentTrainer
      {
        // The two ResultFuture arguments come from different delegates (fifth and sixth), so
        // swapping them would compile and run without any cast failure.
        return new AgentTrainer((BoardConfig) first.get(), (AgentConfig) second.get(), (PremiumStatus) third.get(), (Executor) fourth.get(), (ResultFuture) fifth.get(), (ResultFuture) sixth.get(), (GameStorage) seventh.get());
      }

      // Reached for id 4 and for any other unmatched value, including negatives.
      default: // app.board2.InputController
      {
        return new InputController((Publisher) first.get(), (ResultFuture) second.get(), (ActionHandler) third.get(), (ResultFuture) fourth.get(), (KeyInput) fifth.get(), (KeyBindings) sixth.get(), (InputListener) seventh.get());
      }
    }
  }
}
