package com.sankuai.ngboss.mainfeature.dish.view.vo;

import android.graphics.drawable.Drawable;

/**
 * The top row of the dish management home: the dish library entry (left) and the dish record
 * entry (right), each a title and an icon.
 */
public class DishMainManagerItemVO {
    private final String leftTitle;
    private final Drawable leftDrawable;
    private final String rightTitle;
    private final Drawable rightDrawable;

    public DishMainManagerItemVO(String leftTitle, Drawable leftDrawable, String rightTitle, Drawable rightDrawable) {
        this.leftTitle = leftTitle;
        this.leftDrawable = leftDrawable;
        this.rightTitle = rightTitle;
        this.rightDrawable = rightDrawable;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }
}
