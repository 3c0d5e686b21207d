/*
 * An immutable name-value pair; neither part is checked for null, and Request compares names
 * ignoring case.
 */
package com.sankuai.meituan.retrofit2;

/**
 * A header of a request or response.
 */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
