/*
 * Stand-in for React Native's lookup of a view by the nativeID that JS gave it (kept here as the
 * view's tag).
 */
package com.facebook.react.uimanager.util;

import android.view.View;
import android.view.ViewGroup;

public final class ReactFindViewUtil {

    private ReactFindViewUtil() {
    }

    public static View findView(View root, String nativeId) {
        if (root == null || nativeId == null) {
            return null;
        }
        if (nativeId.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), nativeId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
