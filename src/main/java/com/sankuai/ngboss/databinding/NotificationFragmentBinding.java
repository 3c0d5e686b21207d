/*
 * Abstract binding for the notification fragment layout, exposing one FrameLayout and static
 * inflate helpers.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ngboss.AppResources;

public abstract class NotificationFragmentBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected NotificationFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public static NotificationFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the notification fragment layout through inflateInternal and returns its
        // binding.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_notification_fragment, root
                , attachToRoot, bindingComponent);
    }
}
