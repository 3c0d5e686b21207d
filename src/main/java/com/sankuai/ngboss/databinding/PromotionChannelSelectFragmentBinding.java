/*
 * Holds the channel selector and confirm button of the promotion channel screen, obtained by
 * inflating the layout or by binding an existing tree of it; the protected constructor stores both
 * views once.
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
import com.sankuai.ngboss.ui.select.NGSelectView;

/**
 * Binding of ng_promotion_channel_select_fragment, the promotion channel selection screen: the channel selector and the confirm button.
 */
public abstract class PromotionChannelSelectFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NGSelectView channelSelectView;
    @NonNull
    public final TextView confirmButton;

    /**
     * The selector comes before the button; the subclass casts them from mapBindings slots 1 and
     * 2.
     */
    protected PromotionChannelSelectFragmentBinding(Object bindingComponent, View root, int localFieldCount, NGSelectView channelSelectView, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.channelSelectView = channelSelectView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static PromotionChannelSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_promotion_channel_select_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionChannelSelectFragmentBinding bind(@NonNull View view) {
        // The view should be the root of this layout's tree, because the binding found for it is
        // cast to this type.
        return (PromotionChannelSelectFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_promotion_channel_select_fragment);
    }
}
