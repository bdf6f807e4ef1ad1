/*
 * Joins three strings in order; a null part appears as the text null.
 */
package textutil;

/**
 * R8 outline helper: a synthetic three-part string concatenation.
 */
public final class AnimatorSetFactory {
    private AnimatorSetFactory() {
    }

    public static String concatenate(String first, String second, String third) {
        return first + second + third;
    }
}
