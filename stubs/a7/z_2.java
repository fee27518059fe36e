package a7;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the obfuscated two-element immutable list of the collections library.
 */
public final class z_2<E> extends ForwardingList<E> {
  public final List<E> delegate;

  public z_2(E first, E second) {
    this.delegate = ImmutableList.of(first, second);
  }

  public static <E> z_2<E> v(E first, E second) {
    return new z_2<>(first, second);
  }

  public Iterator<E> o_3() {
    return iterator();
  }

  @Override
  protected List<E> delegate() {
    return delegate;
  }
}
