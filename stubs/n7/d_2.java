package n7;

/**
 * Stand-in for Firebase's ComponentFactory: c(container) makes a component from the container.
 */
public interface d_2 {
  Object c(b_2 container);
}
