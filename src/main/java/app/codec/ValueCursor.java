/*
 * Declares the reading side of ValueBuilder: each typed next method returns one value and isNull
 * reports a null. getValue runs a DeserializationStrategy, while openReader and openChild descend
 * into a descriptor.
 */
package app.codec;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueCursor {
    float nextFloat();
    long nextLong();
    boolean isNull();
    SerializersModule getScope();
    int indexOf(SerialDescriptor child);
    FieldReader openReader(SerialDescriptor child);
    double nextDouble();
    byte nextByte();
    char nextChar();
    Object getValue(DeserializationStrategy strategy);
    int size();
    boolean hasNext();
    ValueCursor openChild(SerialDescriptor child);
    short nextShort();
    String nextString();
}
