/*
 * Builds, by kind, one of three objects from two inner providers. These are a DobutsuGameState2
 * from rules and board, default rules from a data store and scope, or a task scheduler from an
 * executor and a scheduled executor. Primary is queried before secondary on each get, and a new
 * object is returned every time.
 */
package com.rensalix.dobutsu;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProviderFactory implements Provider {
  public final int kind;
  public final Provider primary;
  public final Provider secondary;

  public ProviderFactory(Provider primary, Provider secondary, int kind) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        var gameRules = (ruleset.Rules) primary.get();
        var dobutsuBoard = (DobutsuBoard) secondary.get();
        return new DobutsuGameState2(gameRules, dobutsuBoard);

      case 1:
        var dataStore = (data.DataStore) primary.get();
        var scope = (di.GameScope) secondary.get();
        return new ruleset.DefaultRules(dataStore, scope);

      case 2:
      // Kinds other than 0 and 1 fall through to the scheduler.
      default:
        var executor = (Executor) primary.get();
        var scheduler = (ScheduledExecutorService) secondary.get();
        return new concurrent.TaskScheduler(executor, scheduler);
    }
  }
}
