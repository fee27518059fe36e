package t6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Tasks API's Task: once complete it holds a result or an exception. q() is
 * isSuccessful, m() getResult, l() getException and n(type) getResult(type), which throws the
 * exception when it is of that type. addOnCompleteListener runs a listener on an executor once the
 * task is complete.
 */
public class i_2<T> {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean complete;
  private T result;
  private Exception exception;

  public synchronized boolean q() {
    return complete && exception == null;
  }

  public synchronized T m() {
    return result;
  }

  public synchronized Exception l() {
    return exception;
  }

  public synchronized <X extends Throwable> T n(Class<X> type) throws X {
    if (type.isInstance(exception)) {
      throw type.cast(exception);
    }
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  public void addOnCompleteListener(Executor executor, Runnable listener) {
    Runnable onExecutor = () -> executor.execute(listener);
    synchronized (this) {
      if (!complete) {
        listeners.add(onExecutor);
        return;
      }
    }
    onExecutor.run();
  }

  void complete(T result, Exception exception) {
    List<Runnable> waiting;
    synchronized (this) {
      this.complete = true;
      this.result = result;
      this.exception = exception;
      waiting = new ArrayList<>(listeners);
      listeners.clear();
    }
    waiting.forEach(Runnable::run);
  }
}
