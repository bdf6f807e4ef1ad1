/*
 * Concatenates three strings in order with nothing between them; a null argument appears as the
 * text null.
 */
package format;

/**
 * R8 outline helper: a synthetic three-part string concatenation.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
