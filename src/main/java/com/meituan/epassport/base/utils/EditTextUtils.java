package com.meituan.epassport.base.utils;

import android.widget.TextView;

/**
 * Reads what the user typed.
 */
public class EditTextUtils {

    /**
     * The text without surrounding spaces; "" for a missing view or no text.
     */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }
}
