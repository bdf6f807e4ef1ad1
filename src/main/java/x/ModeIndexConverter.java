/*
 * Hashes an integer-coded enum value. Integer.hashCode returns the value itself, so code 3 hashes
 * to 3, while 0 throws.
 */
package x;

/**
 * R8 enum-unboxing helper: the hash code of an unboxed enum (its ordinal + 1; 0 stands for null).
 */
public final class ModeIndexConverter {
    private ModeIndexConverter() {
    }

    public static int hashOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return Integer.hashCode(value);
    }
}
