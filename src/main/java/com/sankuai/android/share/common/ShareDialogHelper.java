/*
 * Looks the share sheet up under one fixed tag, both to skip showing another while one is
 * registered and to find it again to close it.
 */
package com.sankuai.android.share.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows the share sheet in a fragment manager, one at a time, and closes it.
 */
public final class ShareDialogHelper {
    public static final String TAG = "share_dialog";

    private ShareDialogHelper() {
    }

    public static void show(FragmentManager manager) {
        show(manager, new ShareDialogFragment());
    }

    /**
     * If any fragment is already registered under TAG, the given dialog is not shown.
     */
    public static void show(FragmentManager manager, ShareDialogFragment dialog) {
        if (manager.findFragmentByTag(TAG) == null) {
            dialog.show(manager, TAG);
        }
    }

    public static void dismiss(FragmentManager manager) {
        Fragment dialog = manager.findFragmentByTag(TAG);
        // Only a ShareDialogFragment under TAG is dismissed; when there is no fragment, or one of
        // another type, nothing happens.
        if (dialog instanceof ShareDialogFragment) {
            ((ShareDialogFragment) dialog).dismiss();
        }
    }
}
