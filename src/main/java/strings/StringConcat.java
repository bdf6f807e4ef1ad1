/*
 * Joins three strings in order into one; a null part becomes the text "null".
 */
package strings;

/**
 * R8 outline helper: a synthetic three-part string concatenation.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
