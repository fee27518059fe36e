package runner;

/**
 * Runs the tasks that the screens' buttons start, by number.
 */
public interface TaskRunner<T> {
  /** Runs a task; its result, or null if it has none yet. */
  T run(int task);
}
