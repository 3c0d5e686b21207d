/*
 * Stand-in for the business-monitor SDK's settings base (its obfuscated name kept, as the app
 * extends it): what a host app hands the monitor, its logger, log folder, reporter, debug switch
 * and extra hook.
 */
package com.sankuai.ng.business.common.monitor.config;

import com.sankuai.ng.business.common.monitor.log.b;

public abstract class a {

    /** The logger the monitor writes through. */
    public abstract b d();

    /** The folder the monitor keeps its log files in. */
    public abstract String e();

    /** The reporter the monitor uploads through. */
    public abstract com.sankuai.ng.business.common.monitor.reporter.c c();

    /** Whether the monitor runs in debug mode. */
    public abstract boolean b();

    /** An extra hook of the host, or null. */
    public abstract com.sankuai.ng.business.common.monitor.a f();
}
