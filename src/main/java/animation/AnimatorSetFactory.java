/*
 * Stateless static helpers; each result depends only on the arguments, and errorForNext also
 * advances the iterator it is given.
 */
package animation;

import java.util.Iterator;

/**
 * R8 outline helpers: synthetic string concatenations, one step of a data-class hashCode, and the
 * failure thrown for an element whose cast can never succeed.
 */
public final class AnimatorSetFactory {
    private AnimatorSetFactory() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int combineHash(int hash, int multiplier, Object value) {
        // Example: hash 1, multiplier 31, value "a" (hashCode 97) gives (1 + 97) * 31 = 3038;
        // overflow wraps, and a null value throws.
        return (hash + value.hashCode()) * multiplier;
    }

    /** Takes the next element; a null one fails as a NullPointerException, any other as a ClassCastException. */
    public static RuntimeException errorForNext(Iterator iterator) {
        // The exception is returned, not thrown; the caller throws it.
        if (iterator.next() == null) {
            return new NullPointerException();
        }
        return new ClassCastException();
    }
}
