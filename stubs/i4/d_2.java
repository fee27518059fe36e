package i4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * Stand-in for DataTransport's SQLiteEventStore, kept in memory: the times of the events waiting
 * per transport context. It is also the synchronization guard (f runs a section under its lock)
 * and the client-health store: m() is cleanUp, which drops events older than maxAge and counts
 * them in dropped; c() resets the client metrics.
 */
public class d_2 implements j4.b_2 {
  public final Map<b4.q_2, List<Long>> events = new HashMap<>();
  public final long maxAge;
  public final LongSupplier clock;
  public int dropped;

  public d_2(long maxAge, LongSupplier clock) {
    this.maxAge = maxAge;
    this.clock = clock;
  }

  /**
   * This never throws a_2; the real store runs the section in a database transaction and throws
   * when the database stays locked.
   */
  @Override
  public synchronized <T> T f(j4.b_2.a_2<T> section) {
    return section.d();
  }

  public int m() {
    long oldest = clock.getAsLong() - maxAge;
    int removed = 0;
    for (List<Long> times : events.values()) {
      int before = times.size();
      times.removeIf(time -> time < oldest);
      removed += before - times.size();
    }
    dropped += removed;
    return removed;
  }

  public void c() {
    dropped = 0;
  }
}
