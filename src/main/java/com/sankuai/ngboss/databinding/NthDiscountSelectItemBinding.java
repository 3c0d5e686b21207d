/*
 * Typed handle for the nth-discount select item layout, exposing three text views, a container
 * layout and an image view, with no bound variables. Callers inflate it and then set text,
 * visibility or listeners on the exposed views directly, because the layout binds nothing itself.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;

public abstract class NthDiscountSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addMethod;
    @NonNull
    public final android.widget.LinearLayout descLayout;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ImageView questionIcon;
    @NonNull
    public final android.widget.TextView weightVersion;

    /**
     * Holds references only; the concrete subclass locates all five views by ID.
     */
    protected NthDiscountSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addMethod
        , android.widget.LinearLayout descLayout
        , android.widget.TextView label
        , android.widget.ImageView questionIcon
        , android.widget.TextView weightVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMethod = addMethod;
        this.descLayout = descLayout;
        this.label = label;
        this.questionIcon = questionIcon;
        this.weightVersion = weightVersion;
    }
    @NonNull
    public static NthDiscountSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload inflates the select item
        // layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NthDiscountSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_nth_discount_select_item, root, attachToRoot, bindingComponent);
    }

}
