/*
 * Declares the data-binding contract for the out-rule row. Five views are exposed as final fields:
 * the version, hint, name and value texts plus a status icon. The row's data is a CountItem held
 * in mItem. inflate passes the layout id to ViewDataBinding.inflateInternal to build the concrete
 * binding. The subclass implements setItem to store the item, and getItem returns it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem;

public abstract class OutRuleViewBinding extends ViewDataBinding {
    /**
     * The generated subclass never writes to this view; its content is set directly by callers.
     */
    public final TextView versionText;
    public final TextView hintText;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView valueText;
    /**
     * Bindable so replacing the item can be announced under the item property id.
     */
    @Bindable
    protected CountItem mItem;

    protected OutRuleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView versionText, TextView hintText, ImageView statusIcon, TextView nameText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.hintText = hintText;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    public abstract void setItem(CountItem item);

    public static OutRuleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OutRuleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding built for this layout id is of another type.
        return (OutRuleViewBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_out_rule_view, root, attachToRoot, component);
    }

    /**
     * Null until setItem is first called.
     */
    public CountItem getItem() {
        return mItem;
    }
}
