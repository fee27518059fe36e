package x8;

import io.reactivex.Scheduler;

/**
 * Stand-in for In-App Messaging's Schedulers: a is the IO scheduler.
 */
public class Schedulers {
  public final Scheduler a;

  public Schedulers(Scheduler a) {
    this.a = a;
  }
}
