/* Stand-in for the maker's common utils ToastHelper (com.sankuai.ng.commonutils): a short toast over the held application context. */
package com.sankuai.ng.commonutils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sankuai.ng.common.utils.ContextHolder;

public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(String text) {
        Context context = ContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
