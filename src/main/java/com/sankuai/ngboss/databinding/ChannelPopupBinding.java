/*
 * Exposes the popup's ListView under two field names, channelList and popupContainer, and the
 * constructor assigns the same view to both. Instances of this abstract type come from inflate or
 * bind, which defer to the data-binding library with the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_home_channel_popup, the home screen's channel popup: the channel list.
 */
public abstract class ChannelPopupBinding extends ViewDataBinding {
    @NonNull
    public final ListView channelList;
    /** The box the popup shows: the channel list, whose background points at the anchor. */
    @NonNull
    public final View popupContainer;

    protected ChannelPopupBinding(Object bindingComponent, View root, int localFieldCount, ListView channelList) {
        super(bindingComponent, root, localFieldCount);
        this.channelList = channelList;
        // Both fields point at the same list, so a change made through either one, such as a new
        // background or adapter, also shows through the other.
        this.popupContainer = channelList;
    }

    @NonNull
    public static ChannelPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_home_channel_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChannelPopupBinding bind(@NonNull View view) {
        // The cast fails with ClassCastException if the view's binding is of another type.
        return (ChannelPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_home_channel_popup);
    }
}
