package com.sankuai.meituan.retrofit2;

import java.io.InputStream;

/**
 * The body of a response: its type, its length (-1 when not known) and a stream of its bytes.
 */
public class ResponseBody {
    private final String contentType;
    private final long contentLength;
    private final InputStream source;

    protected ResponseBody(String contentType, long contentLength, InputStream source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    public String contentType() {
        return contentType;
    }

    public long contentLength() {
        return contentLength;
    }

    public InputStream source() {
        return source;
    }
}
