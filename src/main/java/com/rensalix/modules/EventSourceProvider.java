/*
 * Re-exposes a delegate provider's result as one of four types chosen by id and rejects null
 * results. For the Publisher id, it instead wraps the delegate's publisher. The delegate is
 * queried before the module null check in every branch.
 */
package com.rensalix.modules;

import bb.DataPublisher;

import app.callbacks.ForwardingCallback;

import hc.UserEvents;

import java.util.Objects;
import javax.inject.Provider;


import rb.Publisher;

import yb.AgentTrainer;

public final class EventSourceProvider implements Provider {
  public final GameModule module;

  public final Provider provider;

  public final int id;

  public EventSourceProvider(GameModule module, Provider provider, int id) {
    this.id = id;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: // hc.UserEvents
      {
        GameModule module = this.module;
        // A delegate result of the wrong type fails at this cast with ClassCastException.
        UserEvents userEvents = (UserEvents) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(userEvents, "Cannot return null from a non-@Nullable @Provides method");
        return userEvents;
      }

      case 1: // bb.DataPublisher
      {
        GameModule module = this.module;
        DataPublisher dataPublisher = (DataPublisher) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(dataPublisher, "Cannot return null from a non-@Nullable @Provides method");
        return dataPublisher;
      }

      // This branch never passes the delegate's publisher out. Each call returns a distinct new
      // Publisher whose added ForwardingCallback is built from that source.
      case 2: // rb.Publisher
      {
        GameModule module = this.module;
        Publisher source = (Publisher) provider.get();
        Objects.requireNonNull(module);
        // A fresh publisher that is fed from the injected one
        Publisher publisher = new Publisher<>();
        // The source is null-checked only after the new publisher exists. A null here gives a
        // NullPointerException without the message used in the other branches.
        Objects.requireNonNull(source);
        publisher.addListener(new ForwardingCallback(source, 9));
        return publisher;
      }

      // Ids 3 and above, and negative ids, land here.
      default: // yb.AgentTrainer
      {
        GameModule module = this.module;
        AgentTrainer trainer = (AgentTrainer) provider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(trainer, "Cannot return null from a non-@Nullable @Provides method");
        return trainer;
      }
    }
  }
}
