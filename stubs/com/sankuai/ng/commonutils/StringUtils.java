/* Stand-in for the maker's common utils StringUtils (com.sankuai.ng.commonutils): the members the network classes call. */
package com.sankuai.ng.commonutils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
