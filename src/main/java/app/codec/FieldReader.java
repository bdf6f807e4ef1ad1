/*
 * Declares element-wise decoding over kotlinx.serialization descriptors. Each typed read takes the
 * enclosing SerialDescriptor and an element index. readObject and readGeneric also take a
 * DeserializationStrategy and an existing value. openCursor hands one element to a ValueCursor,
 * and getScope exposes the SerializersModule.
 */
package app.codec;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;


public interface FieldReader {
    String readString(SerialDescriptor child, int n);
    boolean readBoolean(SerialDescriptor child, int n);
    Object readObject(SerialDescriptor child, int n, DeserializationStrategy strategy, Object obj);
    Object readGeneric(SerialDescriptor child, int n, DeserializationStrategy strategy, Object obj);
    char readChar(SerialDescriptor child, int n);
    float readFloat(SerialDescriptor child, int n);
    int readInt(SerialDescriptor child, int n);
    long readLong(SerialDescriptor child, int n);
    byte readByte(SerialDescriptor child, int n);
    double readDouble(SerialDescriptor child, int n);
    void reset(SerialDescriptor child);
    int readTag(SerialDescriptor child);
    SerializersModule getScope();
    ValueCursor openCursor(SerialDescriptor child, int n);
    short readShort(SerialDescriptor child, int n);
}
