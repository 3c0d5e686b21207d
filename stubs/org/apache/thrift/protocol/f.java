/* Stand-in for Apache Thrift's TProtocol as the maker's build names it ("f"): the byte stream that a struct reads from or writes to. */
package org.apache.thrift.protocol;

import okio.Buffer;

public class f {
    private final Buffer buffer;

    public f(Buffer buffer) {
        this.buffer = buffer;
    }

    public Buffer a() {
        return buffer;
    }
}
