/*
 * Small I/O helpers: closing a resource while logging instead of throwing, copying as many bytes
 * as fit between byte buffers, and allocating a heap buffer only when the requested size stays
 * within a cap.
 */
package com.dianping.nvtunnelkit.utils;

import com.dianping.nvtunnelkit.exception.TunnelException;
import com.dianping.nvtunnelkit.logger.TunnelLogger;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            TunnelLogger.logException(e);
        }
    }

    /**
     * Copies min(src.remaining, dst.remaining) bytes; e.g. with 10 bytes left in src and room for
     * 4 in dst, it copies 4 and leaves 6 in src for a later call.
     */
    public static void copyBuffer(ByteBuffer src, ByteBuffer dst) {
        if (src == null || dst == null) {
            return;
        }
        int srcAvailable = src.remaining();
        int dstRemaining = dst.remaining();
        if (dstRemaining >= srcAvailable) {
            dst.put(src);
        } else {
            int limit = src.limit();
            // set the max number of bytes can be read.
            src.limit(src.position() + dstRemaining);
            dst.put(src);
            src.limit(limit);
        }
    }

    public static ByteBuffer allocateBuffer(int expectedBufferSize, int maxBufferSize) throws TunnelException {
        if (expectedBufferSize > maxBufferSize) {
            throw new TunnelException("expected buffer size > " + maxBufferSize, expectedBufferSize);
        }
        return ByteBuffer.allocate(expectedBufferSize);
    }

}
