package app.codec;

import e4.e_2;

import e6.g_2;

/**
 * Cursor over values. openChild and openReader descend into a child and return a new cursor or
 * reader.
 */
public interface ValueCursor {
    float nextFloat();
    long nextLong();
    boolean isNull();
    e_2 getScope();
    int indexOf(g_2 child);
    FieldReader openReader(g_2 child);
    double nextDouble();
    byte nextByte();
    char nextChar();
    Object getValue(c6.b_2 strategy);
    int size();
    boolean hasNext();
    ValueCursor openChild(g_2 child);
    short nextShort();
    String nextString();
}
