package x8;

/**
 * Stand-in for In-App Messaging's Schedulers: a is the IO scheduler.
 */
public class Schedulers {
  public final pd.o a;

  public Schedulers(pd.o a) {
    this.a = a;
  }
}
