/*
 * Hides the soft keyboard by asking the InputMethodManager to hide input for the given view's
 * window token.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * hide soft keyboard
     *
     * @param et      edit text
     * @param context context
     */
    public static void hideKeyboard(EditText et, Context context) {
        hideSoftInput(context, et);
    }

    /**
     * hide soft keyboard
     *
     * @return true if success
     */
    private static boolean hideSoftInput(Context context, View view) {
        boolean res = false;
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 puts no condition on hiding; the manager's boolean comes back here,
                // though hideKeyboard discards it.
                res = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            // Any exception, such as from a null context or view, is reported as false instead of
            // thrown.
            res = false;
        }
        return res;
    }
}
