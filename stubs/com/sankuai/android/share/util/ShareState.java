/*
 * Stand-in for the share SDK's state: whether its sheet is showing.
 */
package com.sankuai.android.share.util;

public final class ShareState {
    public static boolean shown;

    private ShareState() {
    }
}
