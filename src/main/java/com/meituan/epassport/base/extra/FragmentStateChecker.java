package com.meituan.epassport.base.extra;

import android.support.v4.app.Fragment;

/**
 * Whether a fragment can still show results: added, not detached or removing, and its activity
 * alive.
 */
public final class FragmentStateChecker {

    private FragmentStateChecker() {
    }

    public static boolean isActive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving()
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }
}
