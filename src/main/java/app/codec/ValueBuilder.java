package app.codec;

import e4.e_2;

import e6.g_2;

/**
 * Builder for one value. Typed setters store it, openChild and openFieldWriter descend, and finish
 * ends it.
 */
public interface ValueBuilder {
    void setChar(char c);
    void setBoolean(boolean z);
    void setInt(int n);
    void setLong(long value);
    void setFloat(float f);
    void setShort(short s);
    void finish();
    FieldWriter openFieldWriter(g_2 child, int n);
    ValueBuilder openChild(g_2 child);
    void setByte(byte b);
    void setString(String str);
    void setValue(c6.b_2 strategy, Object obj);
    void clearField(g_2 child, int n);
    void setDouble(double d);
    e_2 getScope();
    FieldWriter fieldWriter(g_2 child);
}
