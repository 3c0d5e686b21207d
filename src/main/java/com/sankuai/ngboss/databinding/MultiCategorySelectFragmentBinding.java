/*
 * Binding base for the multi-category selection screen, holding typed references to its views.
 * These are a toolbar with back and search icons, a confirm button, a select-all NGCheckBox and a
 * title, and a tab container with an NGTabLayout over a ViewPager. It declares no bindable
 * variables, so its use is to find these views once after inflation. inflate creates the layout
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGCheckBox;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public abstract class MultiCategorySelectFragmentBinding extends ViewDataBinding {

    /**
     * Each view is assigned once here and held in a final field for the lifetime of the binding.
     */
    protected MultiCategorySelectFragmentBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout toolbarLayout, ImageView backIcon, ImageView searchIcon, Button confirmButton, NGCheckBox selectAllCheckBox, TextView titleText, RelativeLayout tabContainer, NGTabLayout categoryTabs, ViewPager categoryPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.confirmButton = confirmButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.categoryTabs = categoryTabs;
        this.categoryPager = categoryPager;
    }

    public final RelativeLayout toolbarLayout;
    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final Button confirmButton;
    public final NGCheckBox selectAllCheckBox;
    public final TextView titleText;
    public final RelativeLayout tabContainer;
    public final NGTabLayout categoryTabs;
    public final ViewPager categoryPager;

    /**
     * Uses the default component from DataBindingUtil.
     */
    public static MultiCategorySelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiCategorySelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast holds only when the layout's binding class is this type or one of its
        // subclasses.
        return (MultiCategorySelectFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_multi_category_select_fragment, root, attachToRoot, bindingComponent);
    }
}
