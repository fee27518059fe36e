package androidx.activity.result;

/**
 * Stand-in for AndroidX's ActivityResultCallback: b(result) is told an activity result.
 */
public interface b_2<O> {
  void b(O result);
}
