package t6;

/**
 * Stand-in for the Tasks API's Continuation: then(task) makes a value from a completed task.
 */
public interface a_2<T, R> {
  R then(i_2<T> task) throws Exception;
}
