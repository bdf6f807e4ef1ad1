/*
 * Holds an immutable pairing of an int index with any value, possibly null. equals, hashCode and
 * toString all use both fields, so pairs with equal index and value hash alike.
 */
package app.indexed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) other;
        if (this.index != indexedValue.index || !Intrinsics.areEqual(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Index 2 with a null value hashes to 2 * 31 + 0 = 62; a non-null value adds its own
        // hashCode instead of 0.
        int result = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
