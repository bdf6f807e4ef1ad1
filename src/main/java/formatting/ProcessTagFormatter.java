/*
 * Joins first, second and third with no separator, so join("a", "-", "b") returns "a-b".
 */
package formatting;

/**
 * R8 outline helper: a synthetic three-part string concatenation.
 */
public final class ProcessTagFormatter {
    private ProcessTagFormatter() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
