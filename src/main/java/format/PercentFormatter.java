/*
 * Appends suffix to the decimal text of value, keeping the sign, so format(-5, " dB") returns "-5
 * dB". A null suffix adds the text null.
 */
package format;

/**
 * R8 outline helper: a synthetic concatenation of a number and a suffix (e.g. 50 + "%").
 * The caller imports it under the package that R8 gave it (androidx.fragment.app), where no
 * project class may live; the import is to name this package instead.
 */
public final class PercentFormatter {
    private PercentFormatter() {
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }
}
