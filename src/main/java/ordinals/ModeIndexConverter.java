package ordinals;

/**
 * R8 enum-unboxing helper: the ordinal of an unboxed enum (ordinal + 1; 0 stands for null).
 */
public final class ModeIndexConverter {
    private ModeIndexConverter() {
    }

    public static int convert(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
