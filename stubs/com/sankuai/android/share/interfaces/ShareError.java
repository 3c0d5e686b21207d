/*
 * Stand-in for the share SDK's error: why its sheet reports no share.
 */
package com.sankuai.android.share.interfaces;

public final class ShareError {
    private ShareError() {
    }

    public enum ErrorCode {
        CANCEL
    }
}
