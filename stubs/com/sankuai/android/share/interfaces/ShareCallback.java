/*
 * Stand-in for the share SDK's callback: how a share from its sheet ended.
 */
package com.sankuai.android.share.interfaces;

public interface ShareCallback {
    void onResult(ShareResult.ShareStatus status, ShareError.ErrorCode errorCode);
}
