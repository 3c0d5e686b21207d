/*
 * Holds the views of one forgotten-password option row as final fields, set once by a subclass
 * constructor after the views are found. The row's ForgetOptionBean sits in a protected, nullable
 * field that only subclasses can reach.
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
 * Binding of one option row of the forgotten-password pages: its value and, for a headquarters
 * option, the optional label.
 */
public abstract class ForgetItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout ngTitleLl;
    public final TextView optionalText;
    public final TextView ngTvNo;
    public final TextView valueText;
    @Nullable
    protected ForgetOptionBean option;

    /**
     * The views arrive already found and cast. localFieldCount goes straight to ViewDataBinding
     * and is the number of observable fields the subclass watches.
     */
    protected ForgetItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout,
            LinearLayout ngTitleLl, TextView optionalText, TextView ngTvNo, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ngTitleLl = ngTitleLl;
        this.optionalText = optionalText;
        this.ngTvNo = ngTvNo;
        this.valueText = valueText;
    }
}
