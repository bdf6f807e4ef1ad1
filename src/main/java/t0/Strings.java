/*
 * Joins four strings in order; a null part appears as the text null.
 */
package t0;

/**
 * R8 outline helper: a synthetic four-part string concatenation.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
