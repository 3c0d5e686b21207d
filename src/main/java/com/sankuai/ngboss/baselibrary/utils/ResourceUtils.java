/*
 * Looks up resources of the running application through ApplicationHolder and turns a missing
 * resource id into a fixed fallback instead of an exception. Strings fall back to "", colors and
 * pixel offsets to 0, string arrays to an empty array, drawables to an empty ColorDrawable and
 * bitmaps to null. Callers can therefore use each result without catching
 * Resources.NotFoundException.
 */
package com.sankuai.ngboss.baselibrary.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;


public final class ResourceUtils {

    /**
     * args fill the format specifiers of the string resource: a resource "%1$d items" with args 3
     * gives "3 items".
     */
    public static String getFormattedString(int resId, Object... args) {
        try {
            return ApplicationHolder.getApplication().getString(resId, args);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public static String getString(int resId) {
        try {
            return ApplicationHolder.getApplication().getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * The fallback 0 reads as fully transparent black as an ARGB color, so a missing color draws
     * nothing visible.
     */
    public static int getColor(int resId) {
        try {
            return ApplicationHolder.getApplication().getResources().getColor(resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /**
     * Gives the dimension as whole pixels, truncated toward zero, or 0 when the id is missing.
     */
    public static int getDimenPixelOffset(int resId) {
        try {
            return ApplicationHolder.getApplication().getResources().getDimensionPixelOffset(resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static String[] getStringArray(int resId) {
        try {
            return ApplicationHolder.getApplication().getResources().getStringArray(resId);
        } catch (Resources.NotFoundException e) {
            return new String[0];
        }
    }

    /**
     * An empty ColorDrawable stands in so callers can set the result as a background without a
     * null check.
     */
    public static Drawable getDrawable(int resId) {
        try {
            return ApplicationHolder.getApplication().getResources().getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return new ColorDrawable();
        }
    }

    /**
     * Unlike the other lookups this one returns null, both for a missing id and whenever
     * BitmapFactory cannot decode the resource.
     */
    public static Bitmap getBitmap(int resId) {
        try {
            return BitmapFactory.decodeResource(ApplicationHolder.getApplication().getResources(), resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
