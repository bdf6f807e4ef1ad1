/*
 * Builds short strings by joining their pieces in order, with no separators added between them.
 */
package text;

/**
 * R8 outline helpers: synthetic string concatenations shared by several callers.
 */
public final class ProcessTagFormatter {
    private ProcessTagFormatter() {
    }

    /** "UID: [" + uid + "]  PID: [" + pid + "] " with the three literals passed in. */
    public static String format(int uid, int pid, String prefix, String middle, String suffix) {
        // The caller supplies all the literal text, so only the order is fixed here: uid 10 and
        // pid 42 give prefix10middle42suffix.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(uid);
        builder.append(middle);
        builder.append(pid);
        builder.append(suffix);
        return builder.toString();
    }

    /** first + second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
