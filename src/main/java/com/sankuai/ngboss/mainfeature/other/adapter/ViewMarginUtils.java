/*
 * Sets a view's left or right margin from a float pixel value. The int cast truncates toward zero,
 * so 12.7f becomes 12.
 */
package com.sankuai.ngboss.mainfeature.other.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Margin setters that the layouts' bindings call with a dimension in pixels.
 */
public class ViewMarginUtils {

    public static void setLeftMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // If the parent's params carry no margins, the call changes nothing and raises no error.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = (int) margin;
            // setLayoutParams makes the view request a new layout with the changed margin;
            // changing the field alone would not.
            view.setLayoutParams(params);
        }
    }

    public static void setMarginRight(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }
}
