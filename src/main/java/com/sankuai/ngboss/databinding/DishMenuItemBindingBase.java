/*
 * Base binding for a dish menu row. The constructor stores twelve views from a subclass: picture,
 * image container, audit icon, overlay, name, price, tags, link arrow, content and operation
 * areas, the check box and the add-subtract count. setDishItem is left for the subclass to
 * implement.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.ui.select.NGCheckBox;

/**
 * Binding for layout ng_dish_menu_item: one dish row with its picture, name, price, tags and the
 * check box or count control of the pick modes.
 */
public abstract class DishMenuItemBindingBase extends ViewDataBinding {
    /**
     * All twelve view fields are final and set once in the constructor; nothing here checks them
     * for null.
     */
    public final AddSubNumberLayout ngAddSubCount;
    public final NGCheckBox ngCbDishMenuItemCheckStatus;
    public final View overlayView;
    public final LinearLayout imageContent;
    public final ImageView auditIcon;
    public final ImageView mImgDish;
    public final ImageView ngIvDishMenuItemLink;
    public final LabelsView ngLvDishMenuItemTag;
    public final RelativeLayout ngRlDishMenuItemContent;
    public final RelativeLayout ngRlDishMenuItemOperation;
    public final TextView mItemPrice;
    public final TextView nameText;
    @Nullable
    protected DishItemVO dishItem;

    protected DishMenuItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            AddSubNumberLayout ngAddSubCount, NGCheckBox ngCbDishMenuItemCheckStatus, View overlayView,
            LinearLayout imageContent, ImageView auditIcon, ImageView mImgDish, ImageView ngIvDishMenuItemLink,
            LabelsView ngLvDishMenuItemTag, RelativeLayout ngRlDishMenuItemContent,
            RelativeLayout ngRlDishMenuItemOperation, TextView mItemPrice, TextView nameText) {
        // localFieldCount is passed through untouched, and each view argument is stored in the
        // field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.ngAddSubCount = ngAddSubCount;
        this.ngCbDishMenuItemCheckStatus = ngCbDishMenuItemCheckStatus;
        this.overlayView = overlayView;
        this.imageContent = imageContent;
        this.auditIcon = auditIcon;
        this.mImgDish = mImgDish;
        this.ngIvDishMenuItemLink = ngIvDishMenuItemLink;
        this.ngLvDishMenuItemTag = ngLvDishMenuItemTag;
        this.ngRlDishMenuItemContent = ngRlDishMenuItemContent;
        this.ngRlDishMenuItemOperation = ngRlDishMenuItemOperation;
        this.mItemPrice = mItemPrice;
        this.nameText = nameText;
    }

    public abstract void setDishItem(@Nullable DishItemVO dishItem);
}
