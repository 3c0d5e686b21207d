package com.meituan.epassport.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

/**
 * Reads what the user typed, and sizes the icons of the input fields.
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

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The drawable resource as a bitmap scaled to size x size pixels; null for no resource (-1)
     * or one that is not a bitmap.
     */
    public static Bitmap getScaledBitmap(Context context, int size, int resId) {
        if (resId == -1 || size <= 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * The FragmentActivity that the view's context is, or wraps; null when there is none.
     */
    public static android.support.v4.app.FragmentActivity getFragmentActivity(android.view.View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.support.v4.app.FragmentActivity) {
                return (android.support.v4.app.FragmentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Gives a submit button the theme's button background; it starts disabled until its inputs
     * are filled.
     */
    public static void setupButton(android.widget.Button button) {
        button.setBackgroundResource(com.meituan.epassport.base.theme.ThemeColors.getButtonBackground());
        button.setEnabled(false);
    }

    public static void setBackground(android.view.View view, int drawableRes) {
        if (view != null) {
            view.setBackgroundResource(drawableRes);
        }
    }

    public static void setBackground(android.view.View view, android.graphics.drawable.Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static int dp2px(Context context, float dp) {
        return com.meituan.epassport.base.utils.DisplayUtils.dp2px(context, dp);
    }
}
