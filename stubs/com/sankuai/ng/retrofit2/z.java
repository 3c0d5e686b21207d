/* Stand-in for the in-house Retrofit fork's byte request body ("z") and its factory z.a(bytes, contentType). */
package com.sankuai.ng.retrofit2;

public final class z extends y {
    private final byte[] bytes;
    private final String contentType;

    private z(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static y a(byte[] bytes, String contentType) {
        return new z(bytes, contentType);
    }

    @Override
    public String a() {
        return contentType;
    }

    @Override
    public byte[] b() {
        return bytes;
    }
}
