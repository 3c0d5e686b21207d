/*
 * Stand-in for the common utils' exception formatter under its short name: a(throwable) gives its
 * stack trace as text.
 */
package com.sankuai.ng.commonutils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class l {

    private l() {
    }

    public static String a(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
