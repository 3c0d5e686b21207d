/* Stand-in for the in-house Retrofit fork's Call ("d"): one request, run by a() and stopped by b(). */
package com.sankuai.ng.retrofit2;

import java.io.IOException;

public interface d<T> {

    /** Runs the request on this thread and returns the converted body. */
    T a() throws IOException;

    void b();
}
