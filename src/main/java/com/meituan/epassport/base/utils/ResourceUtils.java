/*
 * Reads string resources through the context held by EPassportSdkManager, and checks whether a set
 * of texts is all filled or all empty.
 */
package com.meituan.epassport.base.utils;

import com.meituan.epassport.base.EPassportSdkManager;

/**
 * Reads the SDK's resources through the context that the host installed it with.
 */
public class ResourceUtils {

    public static String getString(int id) {
        // The context is fetched from EPassportSdkManager on every call, so the SDK must hold one
        // before this is used.
        return EPassportSdkManager.getContext().getString(id);
    }

    /**
     * Returns false at the first null or empty text; with no texts at all, it returns true.
     */
    public static boolean allNotEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            // TextUtils.isEmpty counts null and "" as empty but not whitespace, so " " counts as
            // filled.
            if (android.text.TextUtils.isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both texts are filled.
     */
    public static boolean isValidPair(CharSequence first, CharSequence second) {
        return allNotEmpty(first, second);
    }

    public static boolean isAllNotEmpty(CharSequence... texts) {
        return allNotEmpty(texts);
    }

    /**
     * Also returns true when no texts are given.
     */
    public static boolean isAllEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            if (!android.text.TextUtils.isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(String text) {
        return android.text.TextUtils.isEmpty(text);
    }
}
