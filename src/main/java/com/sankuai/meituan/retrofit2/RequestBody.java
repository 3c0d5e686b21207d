package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request: its type, its length (-1 when not known) and its bytes, written out.
 */
public abstract class RequestBody {

    public abstract String contentType();

    public abstract long contentLength();

    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
