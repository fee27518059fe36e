package functional;

/**
 * A predicate that answers both to {@code test} and to {@code apply}.
 */
public interface ExtendedPredicate<T> extends com.google.common.base.Predicate<T> {
}
