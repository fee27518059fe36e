package app.callbacks;

import rb.Publisher;

/**
 * A publisher's listener around a source publisher; kind picks which callback it is.
 */
public class ForwardingCallback {
  public final Publisher<?> source;
  public final int kind;

  public ForwardingCallback(Publisher<?> source, int kind) {
    this.source = source;
    this.kind = kind;
  }
}
