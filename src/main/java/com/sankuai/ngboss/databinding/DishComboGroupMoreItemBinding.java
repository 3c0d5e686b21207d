/*
 * Abstract holder for the show-more row of a combo group list. It keeps the check image and its
 * text and declares setGroupMore for the row's view object. setItem and getItem are an item-named
 * pair over that same variable. inflate and bind return the concrete class mapped for the layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupMoreVO;
import com.sankuai.ngboss.ui.checkable.CheckableImageView;

/**
 * Binding of ng_dish_combo_group_more_item: the show-more / hide-more toggle of a combo group list.
 */
public abstract class DishComboGroupMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckableImageView moreCheckBox;
    @NonNull
    public final TextView moreText;

    @Nullable
    protected DishComboGroupMoreVO mGroupMore;

    protected DishComboGroupMoreItemBinding(Object bindingComponent, View root, int localFieldCount,
            CheckableImageView moreCheckBox, TextView moreText) {
        super(bindingComponent, root, localFieldCount);
        this.moreCheckBox = moreCheckBox;
        this.moreText = moreText;
    }

    public abstract void setGroupMore(@Nullable DishComboGroupMoreVO groupMore);

    /**
     * This delegates to the abstract setGroupMore, so setItem and setGroupMore are
     * interchangeable. Whatever the implementing class does on a set happens for both.
     */
    public void setItem(@Nullable DishComboGroupMoreVO item) {
        setGroupMore(item);
    }

    @Nullable
    public DishComboGroupMoreVO getItem() {
        return mGroupMore;
    }

    @NonNull
    public static DishComboGroupMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_group_more_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboGroupMoreItemBinding bind(@NonNull View view) {
        return (DishComboGroupMoreItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_group_more_item);
    }
}
