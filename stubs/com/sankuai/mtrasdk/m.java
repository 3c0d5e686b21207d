/*
 * Stand-in for the remote-assist SDK's user provider base (its obfuscated name kept, as the app
 * extends it).
 */
package com.sankuai.mtrasdk;

public abstract class m implements c {
}
