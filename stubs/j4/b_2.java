package j4;

/**
 * Stand-in for DataTransport's SynchronizationGuard: f(section) runs a critical section and gives
 * back its result, or throws a_2 when it cannot.
 */
public interface b_2 {
  <T> T f(a_2<T> section);

  /** Stand-in for DataTransport's CriticalSection. */
  interface a_2<T> {
    T d();
  }
}
