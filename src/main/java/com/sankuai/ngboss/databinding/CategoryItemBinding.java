/*
 * Groups one menu category item into nested bindings: eight row bindings, each for its own section
 * of the layout, plus three icons. The constructor only stores what its subclass resolved, so
 * callers fill each row through that row's binding rather than through variables here. inflate and
 * bind obtain that subclass from the library for the menu category layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_menu_category_item, one category of a time-interval menu: its label and value rows
 * and its three action icons.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CategoryRowBinding baseCategory;
    @NonNull
    public final CategoryRowBinding categoryA;
    @NonNull
    public final CategoryRowBinding categoryB;
    @NonNull
    public final CategoryRowBinding dateRange;
    @NonNull
    public final CategoryRowBinding weekRange;
    @NonNull
    public final CategoryRowBinding saleTime;
    @NonNull
    public final CategoryRowBinding excludePeriods;
    @NonNull
    public final CategoryRowBinding forcePeriods;
    /**
     * The three icons are plain views with no binding of their own. The code gives them meaning
     * only by their order.
     */
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;

    /**
     * Argument order matches the field order: the eight row bindings first, then the first, second
     * and third icon. Two row arguments of the same type could be swapped and still compile, which
     * would store each under the other's name.
     */
    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            CategoryRowBinding baseCategory,
            CategoryRowBinding categoryA,
            CategoryRowBinding categoryB,
            CategoryRowBinding dateRange,
            CategoryRowBinding weekRange,
            CategoryRowBinding saleTime,
            CategoryRowBinding excludePeriods,
            CategoryRowBinding forcePeriods,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon) {
        // The local field count comes from the subclass. This class watches no fields itself.
        super(bindingComponent, root, localFieldCount);
        this.baseCategory = baseCategory;
        this.categoryA = categoryA;
        this.categoryB = categoryB;
        this.dateRange = dateRange;
        this.weekRange = weekRange;
        this.saleTime = saleTime;
        this.excludePeriods = excludePeriods;
        this.forcePeriods = forcePeriods;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_menu_category_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View view) {
        return (CategoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_menu_category_item);
    }
}
