package text;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {}

    public static String repeat(String s, int n) {
        return s.repeat(n);
    }
}
