/*
 * Declares a callback built from a source publisher and an int kind.
 */
package app.callbacks;

import rb.Publisher;

/**
 * A publisher's listener around a source publisher; kind picks which callback it is.
 */
public class ForwardingCallback {
    public ForwardingCallback(Publisher<?> source, int kind) {
    }
}
