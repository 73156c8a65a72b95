package textutil;

/**
 * Small string-joining helpers: builders seeded with a first part, and joins of two parts
 * (padding a number with a prefix, adding a suffix).
 */
public final class NumberPadUtil {

    private NumberPadUtil() {
    }

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder builder(String first) {
        return new StringBuilder(String.valueOf(first));
    }

    /** Same as builder. */
    public static StringBuilder newBuilder(String first) {
        return builder(first);
    }

    /** The prefix followed by the number, e.g. prefixed(5, "0") gives "05". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /** The text followed by the suffix, e.g. appendSuffix("2", "Exp") gives "2Exp". */
    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }

    /** The two parts joined, e.g. concat("ab", ".0") gives "ab.0". */
    public static String concat(String first, String second) {
        return first + second;
    }
}
