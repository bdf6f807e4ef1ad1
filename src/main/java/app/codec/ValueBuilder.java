/*
 * Declares single-value encoding: each typed setter writes one value, and setValue delegates to a
 * SerializationStrategy. openFieldWriter and fieldWriter switch to element-wise writing through a
 * FieldWriter, while openChild nests another ValueBuilder for a descriptor.
 */
package app.codec;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueBuilder {
    void setChar(char c);
    void setBoolean(boolean z);
    void setInt(int n);
    void setLong(long value);
    void setFloat(float f);
    void setShort(short s);
    void finish();
    FieldWriter openFieldWriter(SerialDescriptor child, int n);
    ValueBuilder openChild(SerialDescriptor child);
    void setByte(byte b);
    void setString(String str);
    void setValue(SerializationStrategy strategy, Object obj);
    void clearField(SerialDescriptor child, int n);
    void setDouble(double d);
    SerializersModule getScope();
    FieldWriter fieldWriter(SerialDescriptor child);
}
