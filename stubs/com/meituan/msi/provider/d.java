/*
 * Stand-in for the MSI container API framework's app-info provider (its obfuscated name kept, as
 * the app implements it): the host app's identity that the container's APIs report.
 */
package com.meituan.msi.provider;

public interface d {

    /** The app id. */
    String a();

    /** The device uuid. */
    String b();

    /** The app code. */
    String c();

    /** The distribution channel. */
    String d();

    /** The signed-in user's id, empty when none. */
    String e();

    /** Whether this is a debug (non-release) build. */
    boolean f();
}
