/*
 * A mutable list of values in insertion order, duplicates allowed.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens T that can be opened.
 */
public class Registry<T> {
  public final List<T> values = new ArrayList<>();
}
