/*
 * Stand-in for the push channel SDK's configuration (its obfuscated name kept, as the app
 * extends it; the push channels and their servers can't be had here): what the host app tells
 * the channel about itself, the phone makers' push keys and the notification's look.
 */
package com.sankuai.ng.common.xmd.config;

public abstract class a {

    /** Whether the debug log is on. */
    public abstract boolean a();

    /** The app's package name. */
    public abstract String b();

    /** The app's version code. */
    public abstract int c();

    /** The app's name in the channel. */
    public abstract String d();

    /** The app's id in the channel. */
    public abstract int e();

    /** Whether the makers' push channels are used. */
    public abstract boolean f();

    /** Whether notifications are shown. */
    public abstract boolean g();

    /** The first maker's push keys. */
    public abstract com.sankuai.ng.common.xmd.bean.a h();

    /** The second maker's push keys. */
    public abstract com.sankuai.ng.common.xmd.bean.a i();

    /** The third maker's push keys. */
    public abstract com.sankuai.ng.common.xmd.bean.a j();

    /** Whether the channel keeps its connection in the background. */
    public abstract boolean k();

    /** Whether the test environment is used. */
    public abstract boolean l();

    /** The device uuid. */
    public abstract String m();

    /** The signed-in user's token. */
    public abstract String n();

    /** The notification's large icon. */
    public abstract int q();

    /** The notification's small icon. */
    public abstract int r();

    /** The app's launcher icon. */
    public abstract int s();

    /** The notification's accent colour. */
    public abstract int t();
}
