/*
 * Declares element-wise encoding, paired with FieldReader. Each typed write takes the enclosing
 * SerialDescriptor, an element index and the value. writeObject and writeValue route nested values
 * through a SerializationStrategy, and openBuilder returns a ValueBuilder for one element.
 * writeTag takes its two ints before the descriptor, unlike the other writes.
 */
package app.codec;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;


public interface FieldWriter {
    void writeString(SerialDescriptor child, int n, String str);
    boolean isDone(SerialDescriptor child);
    void writeBoolean(SerialDescriptor child, int n, boolean z);
    ValueBuilder openBuilder(SerialDescriptor child, int n);
    void writeObject(SerialDescriptor child, int n, SerializationStrategy strategy, Object obj);
    void writeFloat(SerialDescriptor child, int n, float f);
    void reset(SerialDescriptor child);
    void writeLong(SerialDescriptor child, int n, long value);
    void writeTag(int n, int n2, SerialDescriptor child);
    void writeShort(SerialDescriptor child, int n, short s);
    void writeValue(SerialDescriptor child, int n, SerializationStrategy strategy, Object obj);
    void writeDouble(SerialDescriptor child, int n, double d);
    void writeChar(SerialDescriptor child, int n, char c);
    void writeByte(SerialDescriptor child, int n, byte b);
}
