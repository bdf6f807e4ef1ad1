package app.codec;

import e4.e_2;

import e6.g_2;

import g6.c0;

/**
 * Typed field reads. Each takes a child and a field index n, and object reads also take a
 * strategy.
 */
public interface FieldReader {
    String readString(g_2 child, int n);
    boolean readBoolean(g_2 child, int n);
    Object readObject(g_2 child, int n, c6.b_2 strategy, Object obj);
    Object readGeneric(g_2 child, int n, c6.b_2 strategy, Object obj);
    char readChar(c0 child, int n);
    float readFloat(g_2 child, int n);
    int readInt(g_2 child, int n);
    long readLong(g_2 child, int n);
    byte readByte(c0 child, int n);
    double readDouble(c0 child, int n);
    void reset(g_2 child);
    int readTag(g_2 child);
    e_2 getScope();
    ValueCursor openCursor(c0 child, int n);
    short readShort(c0 child, int n);
}
