/*
 * Created with an executor for immediate tasks and a scheduled executor for delayed ones.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs tasks now on an executor, or later on a scheduler.
 */
public class TaskScheduler {
  public TaskScheduler(Executor executor, ScheduledExecutorService scheduler) {
  }
}
