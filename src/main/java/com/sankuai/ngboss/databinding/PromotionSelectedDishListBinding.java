/*
 * Declares the binding type for the selected-dish list panel, exposing the close button, two
 * outside views, the list layout, the RecyclerView and the title as public final fields. It
 * declares no bindable variables and no inflate helpers, so PromotionSelectedDishListBindingImpl
 * only wires up view references.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PromotionSelectedDishListBinding extends ViewDataBinding {


    public final ImageView closeButton;

    public final View outsideView;

    public final View selectedOutsideView;

    public final RelativeLayout selectedDishListLayout;

    public final RecyclerView selectedList;

    public final TextView selectedTitle;

    protected PromotionSelectedDishListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView closeButton, View outsideView,
            View selectedOutsideView, RelativeLayout selectedDishListLayout,
            RecyclerView selectedList, TextView selectedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.outsideView = outsideView;
        this.selectedOutsideView = selectedOutsideView;
        this.selectedDishListLayout = selectedDishListLayout;
        this.selectedList = selectedList;
        this.selectedTitle = selectedTitle;
    }
}
