/*
 * Stand-in for the business-monitor SDK's environment info (its obfuscated name kept, as the app
 * implements it): what the host app tells the monitor about the merchant, user, device and app,
 * which the monitor adds to each record.
 */
package com.sankuai.ng.business.common.monitor.config;

import java.util.Map;

public interface e {

    /** The merchant number. */
    String a();

    /** The store (poi) id. */
    int b();

    /** The user id. */
    int c();

    /** The store id as text. */
    String d();

    /** The device uuid. */
    String e();

    /** The device model. */
    String f();

    /** The device maker. */
    String g();

    /** The device serial number, when known. */
    String h();

    /** The app's version name. */
    String i();

    /** The app's code in the monitor. */
    int j();

    /** The most records kept before a report. */
    int k();

    /** The system's code name. */
    String l();

    /** The system's API level. */
    String m();

    /** The current time in milliseconds. */
    long n();

    /** The network type. */
    String o();

    /** The push token. */
    String p();

    /** Extra fields for each record. */
    Map<String, Object> q();
}
