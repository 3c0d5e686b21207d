/*
 * Stand-in for the remote-assist SDK's server environments (its obfuscated name kept, as the app
 * names them).
 */
package com.sankuai.mtrasdk;

public enum k {
    PROD, STAGE, TEST
}
