/* Stand-in for the IM SDK's IO helpers: closing a cursor or stream, ignoring a failure. */
package com.sankuai.xm.base.util;

import java.io.Closeable;

public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do: the resource is given up either way
        }
    }
}
