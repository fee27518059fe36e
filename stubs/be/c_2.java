package be;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

/**
 * Stand-in for RxJava 2's MaybeCreate: the source is given an emitter (a future completed with the
 * value, with null for empty, or with the error) and the Maybe waits for it.
 */
public final class c_2<T> extends pd.h_2<T> {
  private final Consumer<CompletableFuture<T>> source;

  public c_2(Consumer<CompletableFuture<T>> source) {
    this.source = source;
  }

  @Override
  public T blockingGet() throws Exception {
    CompletableFuture<T> emitter = new CompletableFuture<>();
    source.accept(emitter);
    try {
      return emitter.get();
    } catch (ExecutionException e) {
      throw (Exception) e.getCause();
    }
  }
}
