/*
 * Abstract binding for the menu-selection fragment layout: it exposes the menu list and tip views,
 * holds a bindable presenter that subclasses set through setPresenter, and offers static inflate
 * methods that inflate that layout and return its binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.base.MenuSelectFragment;

public abstract class PromotionMenuSelectFragmentBaseBinding extends ViewDataBinding {
    public final RecyclerView menuList;
    public final TextView menuTip;
    /**
     * Marked bindable so that observers of this binding can react when a subclass replaces the
     * presenter and calls notifyPropertyChanged.
     */
    @Bindable
    protected MenuSelectFragment presenter;

    public abstract void setPresenter(MenuSelectFragment menuSelectFragment);

    public MenuSelectFragment getPresenter() {
        return presenter;
    }

    protected PromotionMenuSelectFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView ngRvMenuList, TextView ngTvPromotionMenuTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuList = ngRvMenuList;
        this.menuTip = ngTvPromotionMenuTip;
    }

    public static PromotionMenuSelectFragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionMenuSelectFragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the ng_promotion_menu_select_fragment layout and builds its
        // binding; the cast assumes that layout maps to a subclass of this type.
        return (PromotionMenuSelectFragmentBaseBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_menu_select_fragment, root, attachToRoot, component);
    }
}
