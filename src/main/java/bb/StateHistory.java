package bb;

import java.util.ArrayList;
import java.util.List;

/**
 * The states T that a game went through.
 */
public class StateHistory<T> {
  public final List<T> states = new ArrayList<>();
}
