/*
 * Stand-in for the remote-assist SDK's configuration (its obfuscated name kept, as the app
 * implements it): the host app's context, identity, environment and user.
 */
package com.sankuai.mtrasdk;

import android.content.Context;

public interface j {

    Context a();

    /** The app key. */
    String b();

    /** The device uuid. */
    String c();

    /** The business name. */
    String d();

    /** The server environment. */
    k e();

    /** Whether the SDK may run. */
    boolean f();

    /** The client type. */
    String g();

    /** The assist scene. */
    String h();

    /** The signed-in user. */
    c i();
}
