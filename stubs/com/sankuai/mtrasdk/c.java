/*
 * Stand-in for the remote-assist SDK's signed-in user (its obfuscated name kept, as the app
 * hands one in).
 */
package com.sankuai.mtrasdk;

public interface c {

    /** The login token. */
    String c();

    /** The store id. */
    String d();

    /** The merchant number. */
    String e();
}
