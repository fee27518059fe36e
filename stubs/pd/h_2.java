package pd;

import java.util.function.Consumer;

/**
 * Stand-in for RxJava 2's Maybe: nothing runs until blockingGet(). i is just, c defaultIfEmpty,
 * d doOnError, e doOnSuccess, f filter, g flatMap, j onErrorResumeNext and l switchIfEmpty.
 */
public abstract class h_2<T> implements k_2<T> {

  public static <T> h_2<T> i(T value) {
    return new be.i_2<>(() -> value);
  }

  public final h_2<T> c(T fallback) {
    return new be.i_2<>(() -> {
      T value = blockingGet();
      return value != null ? value : fallback;
    });
  }

  public final h_2<T> d(Consumer<? super Exception> onError) {
    return new be.i_2<>(() -> {
      try {
        return blockingGet();
      } catch (Exception e) {
        onError.accept(e);
        throw e;
      }
    });
  }

  public final h_2<T> e(Consumer<? super T> onSuccess) {
    return new be.i_2<>(() -> {
      T value = blockingGet();
      if (value != null) {
        onSuccess.accept(value);
      }
      return value;
    });
  }

  public final h_2<T> f(ud.d_2<? super T> predicate) {
    return new be.i_2<>(() -> {
      T value = blockingGet();
      return value != null && predicate.test(value) ? value : null;
    });
  }

  public final <R> h_2<R> g(ud.c_2<? super T, ? extends k_2<? extends R>> mapper) {
    return new be.i_2<>(() -> {
      T value = blockingGet();
      return value != null ? mapper.apply(value).blockingGet() : null;
    });
  }

  public final h_2<T> j(k_2<? extends T> fallback) {
    return new be.i_2<>(() -> {
      try {
        return blockingGet();
      } catch (Exception e) {
        return fallback.blockingGet();
      }
    });
  }

  public final h_2<T> l(k_2<? extends T> other) {
    return new be.i_2<>(() -> {
      T value = blockingGet();
      return value != null ? value : other.blockingGet();
    });
  }
}
