/*
 * Holds typed handles to the IM home layout's tab strip, pager, offline mask and included title
 * bar, stored once by the protected constructor from whatever views the concrete binding mapped.
 * The title bar is a nested ImTitleBarBinding, so its buttons and status views are reached through
 * titleBar and not as fields here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

/**
 * Binding of ng_im_home_fragment, the IM home: session tabs and pages, the mask shown while offline, and the title bar it includes.
 */
public abstract class ImHomeBinding extends ViewDataBinding {
    @NonNull
    public final NGTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View offlineMask;
    @NonNull
    public final ImTitleBarBinding titleBar;

    /**
     * Stores each argument as given; the fields are final, so the set of views is fixed for the
     * binding's whole life.
     */
    protected ImHomeBinding(Object bindingComponent, View root, int localFieldCount, NGTabLayout tabLayout, ViewPager viewPager, View offlineMask, ImTitleBarBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.offlineMask = offlineMask;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ImHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both entry points name ng_im_home_fragment; bind works on a view already inflated from
        // it.
        return inflateInternal(inflater, R.layout.ng_im_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImHomeBinding bind(@NonNull View view) {
        return (ImHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_home_fragment);
    }
}
