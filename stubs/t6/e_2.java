package t6;

/**
 * Stand-in for the Tasks API's OnFailureListener: g(exception) is told why a task failed.
 */
public interface e_2 {
  void g(Exception exception);
}
