package com.sankuai.meituan.retrofit2;

/**
 * A header of a request or response.
 */
public final class Header extends p {

    public Header(String name, String value) {
        super(name, value);
    }

    public String getName() {
        return a();
    }

    public String getValue() {
        return b();
    }
}
