package t6;

/**
 * Stand-in for the Tasks API's Tasks: e(result) is forResult, a task already complete with it.
 */
public final class l_2 {
  private l_2() {}

  public static <T> i_2<T> e(T result) {
    i_2<T> task = new i_2<>();
    task.complete(result, null);
    return task;
  }
}
