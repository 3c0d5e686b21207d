/*
 * Declares the typed view handles and a single int variable for the account book home header
 * layout, and leaves the binding logic to a concrete subclass. Callers get an instance from the
 * inflate methods, which inflate the layout and cast the result, and then push a value with
 * setViewModel.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public abstract class AccountBookHomeInformationHeaderBinding extends ViewDataBinding {
    public final LinearLayout header;

    public final TextView titleView;

    public final ImageView iconView;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final NGTabLayout tabLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final LinearLayout ngEmptyView;

    public final ItemBindingHelper firstItem;

    public final ItemBindingHelperTwo secondItem;

    public final LinearLayout secondRow;

    public final ImageView arrowIcon;

    public final RelativeLayout infoContainer;

    public final TextView infoLabel;

    @Bindable
    protected int mViewModel;

    /**
     * Receives the views already found in the inflated hierarchy and stores each one in a public
     * final field, so every handle stays fixed for the binding's lifetime. localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    protected AccountBookHomeInformationHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout header, TextView titleView, ImageView iconView, FrameLayout leftContainer, FrameLayout rightContainer, NGTabLayout tabLayout, TextView firstLabel, TextView secondLabel, LinearLayout ngEmptyView, ItemBindingHelper firstItem, ItemBindingHelperTwo secondItem, LinearLayout secondRow, ImageView arrowIcon, RelativeLayout infoContainer, TextView infoLabel) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.titleView = titleView;
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tabLayout = tabLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.ngEmptyView = ngEmptyView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.secondRow = secondRow;
        this.arrowIcon = arrowIcon;
        this.infoContainer = infoContainer;
        this.infoLabel = infoLabel;
    }

    /**
     * Left abstract because this class holds no binding logic, so storing the value and refreshing
     * the views falls to a subclass.
     */
    public abstract void setViewModel(int viewModel);

    /**
     * Delegates to the four-argument overload with android.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    public static AccountBookHomeInformationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload lets the caller supply the component object. It inflates
     * ng_account_book_home_information_header through ViewDataBinding.inflateInternal and casts
     * the result. The layout's binding must therefore be this type or a subclass, or the cast
     * throws ClassCastException.
     */
    @Deprecated
    public static AccountBookHomeInformationHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AccountBookHomeInformationHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ng_account_book_home_information_header, root, attachToRoot, bindingComponent);
    }

}
