package com.sankuai.meituan.retrofit2;

/**
 * A header under the library's short names: a() its name, b() its value; Header gives them
 * their long names.
 */
public class p {
    private final String name;
    private final String value;

    public p(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
