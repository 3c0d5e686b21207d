package com.sankuai.ngboss.mainfeature.dish.screen;

import android.graphics.drawable.Drawable;

import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem2;

/**
 * One label of the dish filter: the code it filters by and its text.
 */
public class FilterItem extends LabelItem2 {
    private final int code;

    public FilterItem(int code, String label, int textColor, Drawable background) {
        super(label, textColor, background);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
