/*
 * Keeps a merchant row's views as final fields, set once in the constructor, and leaves
 * setMerchant abstract for a concrete subclass. The row's ForgetOptionBean is held in a protected,
 * nullable field.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.login.forget.model.bean.ForgetOptionBean;

/**
 * Binding of one merchant row of the merchant picker: its name and, for a headquarters, the
 * status label.
 */
public abstract class MerchantItemBindingBase extends ViewDataBinding {
    public final RelativeLayout itemLayout;
    public final LinearLayout ngTitleLl;
    public final TextView statusText;
    public final TextView ngTvNo;
    public final TextView nameText;
    @Nullable
    protected ForgetOptionBean merchant;

    /**
     * Subclasses pass the views already found in the row's layout, in field order; localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected MerchantItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout itemLayout, LinearLayout ngTitleLl, TextView statusText, TextView ngTvNo,
            TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.ngTitleLl = ngTitleLl;
        this.statusText = statusText;
        this.ngTvNo = ngTvNo;
        this.nameText = nameText;
    }

    /**
     * Accepts null, as the annotation states, so implementations cannot assume a merchant is
     * present.
     */
    public abstract void setMerchant(@Nullable ForgetOptionBean merchant);
}
