package com.sankuai.ng.common.network.log;

/**
 * The network log under its short names: a(parts) adds a line, b() hands the request's lines
 * on (see NetworkLog).
 */
public final class a {

    private a() {
    }

    public static void a(Object... parts) {
        NetworkLog.append(parts);
    }

    public static void b() {
        NetworkLog.end();
    }
}
