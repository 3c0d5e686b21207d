/*
 * Accumulates text by appending or by inserting at an offset, in one unsynchronized StringBuilder.
 */
package com.sankuai.meituan.retrofit2;

/**
 * The text a logging interceptor collects.
 */
final class LogBuffer {
    private final StringBuilder text = new StringBuilder();

    void append(String part) {
        text.append(part);
    }

    /**
     * offset must be from 0 to length(), or StringBuilder throws IndexOutOfBoundsException.
     */
    void insert(int offset, CharSequence part) {
        text.insert(offset, part);
    }

    int length() {
        return text.length();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
