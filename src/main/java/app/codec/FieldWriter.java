package app.codec;

import e6.g_2;

import g6.c0;

/**
 * Write-side counterpart of FieldReader. Each typed write takes a child and index n, and
 * openBuilder returns a ValueBuilder for nested output.
 */
public interface FieldWriter {
    void writeString(g_2 child, int n, String str);
    boolean isDone(g_2 child);
    void writeBoolean(g_2 child, int n, boolean z);
    ValueBuilder openBuilder(c0 child, int n);
    void writeObject(g_2 child, int n, c6.b_2 strategy, Object obj);
    void writeFloat(g_2 child, int n, float f);
    void reset(g_2 child);
    void writeLong(g_2 child, int n, long value);
    void writeTag(int n, int n2, g_2 child);
    void writeShort(c0 child, int n, short s);
    void writeValue(g_2 child, int n, c6.b_2 strategy, Object obj);
    void writeDouble(c0 child, int n, double d);
    void writeChar(c0 child, int n, char c);
    void writeByte(c0 child, int n, byte b);
}
