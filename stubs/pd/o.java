package pd;

import java.util.concurrent.Executor;

/**
 * Stand-in for RxJava 2's Scheduler: the executor that work is moved to.
 */
public interface o extends Executor {
}
