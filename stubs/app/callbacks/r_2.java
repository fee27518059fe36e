package app.callbacks;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for DataTransport's Uploader: a is the context, b the backend that batches of events
 * are sent to, c the event store, d the work scheduler, f the guard and i the client-health store.
 * a(context, attempt) is logAndUpdateState: the context's waiting events leave the store for the
 * backend.
 */
public class r_2 {
    public final Context a;
    public final Consumer<List<Long>> b;
    public final i4.d_2 c;
    public final WorkScheduler d;
    public final j4.b_2 f;
    public final i4.d_2 i;

    public r_2(Context a, Consumer<List<Long>> b, i4.d_2 c, WorkScheduler d, j4.b_2 f, i4.d_2 i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.i = i;
    }

    public void a(b4.q_2 context, int attempt) {
        // Events always reach the backend with no failure path, so d is never called; the real
        // Uploader schedules the next attempt through its WorkScheduler when the backend reports a
        // transient error.
        List<Long> batch = f.f(() -> c.events.remove(context));
        if (batch != null) {
            b.accept(batch);
        }
    }

    /** Stand-in for DataTransport's WorkScheduler: b(context, attempt) keeps the attempt to run later. */
    public static class WorkScheduler {
        public final Map<b4.q_2, Integer> scheduled = new HashMap<>();

        public void b(b4.q_2 context, int attempt) {
            scheduled.put(context, attempt);
        }
    }
}
