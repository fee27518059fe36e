package a7;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Stand-in for the obfuscated one-element immutable list of the collections library.
 */
public final class i1_2<E> extends ForwardingList<E> {
  public final List<E> delegate;

  public i1_2(E element) {
    this.delegate = ImmutableList.of(element);
  }

  @Override
  protected List<E> delegate() {
    return delegate;
  }
}
