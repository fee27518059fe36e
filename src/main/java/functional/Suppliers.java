package functional;

/**
 * Suppliers built from other suppliers.
 */
public final class Suppliers {
    private Suppliers() {}

    /** Asks the given supplier on the first get only, and hands out that value from then on. */
    public static <T> Supplier<T> memoize(Supplier<T> supplier) {
        com.google.common.base.Supplier<T> memo = com.google.common.base.Suppliers.memoize(supplier::get);
        return memo::get;
    }
}
