/*
 * Abstract holder for the four views of the selected-dish-count layout: two arrow images, the root
 * relative layout and the count text, exposed as final public fields that a subclass fills once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PromotionDishSelectedNumBaseBinding extends ViewDataBinding {
    public final ImageView downArrow;
    public final ImageView upArrow;
    public final RelativeLayout rootLayout;
    public final TextView selectedNum;

    /**
     * Each view parameter is stored in its field in one step, and the subclass decides which
     * mapped view goes where, so its argument order must match this list.
     */
    protected PromotionDishSelectedNumBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ngIvPromotionDown, ImageView ngIvPromotionUp, RelativeLayout rootView, TextView ngTvPromotionDishSelectedNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downArrow = ngIvPromotionDown;
        this.upArrow = ngIvPromotionUp;
        this.rootLayout = rootView;
        this.selectedNum = ngTvPromotionDishSelectedNum;
    }
}
