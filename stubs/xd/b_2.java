package xd;

/**
 * Stand-in for RxJava 2's FuseToFlowable: a Maybe that b() turns into a Flowable of its own.
 */
public interface b_2<T> {
  pd.d_2<T> b();
}
