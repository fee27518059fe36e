package t6;

/**
 * Stand-in for the Tasks API's TaskCompletionSource: b(result) completes its task with a result,
 * a(exception) with a failure.
 */
public class j_2 {
  public final i_2<Object> task = new i_2<>();

  public void b(Object result) {
    task.complete(result, null);
  }

  public void a(Exception exception) {
    task.complete(null, exception);
  }
}
