/*
 * Runs the numbered task synchronously through the runner, pausing the shared timer around it,
 * then publishes a non-null result to the event channel. Nothing is queued; each run call runs its
 * task at once.
 */
package tasks;

import events.GameEvent;
import events.ResultFuture;
import match.TimerService;
import outcome.TaskResult;
import runner.TaskRunner;

/**
 * A click that runs one task, with the clocks paused while it runs, and tells its result to the
 * game's events.
 */
public class TaskQueue implements Runnable {
  public final TimerService timerService;
  public final ResultFuture<GameEvent> resultFuture;
  public final TaskRunner<TaskResult> taskRunner;
  public final int task;

  public TaskQueue(TimerService timerService, ResultFuture<GameEvent> resultFuture, TaskRunner<TaskResult> taskRunner, int task) {
    this.timerService = timerService;
    this.resultFuture = resultFuture;
    this.taskRunner = taskRunner;
    this.task = task;
  }

  @Override
  public void run() {
    // The earlier state is restored rather than cleared, so clocks that were already paused before
    // the click stay paused.
    boolean paused = timerService.paused;
    timerService.paused = true;
    TaskResult result = taskRunner.run(task);
    timerService.paused = paused;
    // A null result publishes nothing.
    if (result != null) {
      resultFuture.publish(result);
    }
  }
}
