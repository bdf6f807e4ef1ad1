/*
 * Appends value and then suffix to the caller's builder, changing it in place. It returns the
 * whole built text, including anything appended earlier.
 */
package l1;

/**
 * R8 outline helper: the last two appends of a StringBuilder sequence and its toString().
 */
public final class ProcessTagFormatter {
    private ProcessTagFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
