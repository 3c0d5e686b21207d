/*
 * Stand-in for the share SDK's result: the status its sheet reports.
 */
package com.sankuai.android.share.interfaces;

public final class ShareResult {
    private ShareResult() {
    }

    public enum ShareStatus {
        INVALID
    }
}
