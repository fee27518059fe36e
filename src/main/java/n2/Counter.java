package n2;

/**
 * A running count.
 */
public class Counter {
}
