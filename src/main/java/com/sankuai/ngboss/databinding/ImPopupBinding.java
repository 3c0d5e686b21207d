/*
 * Gives typed access to the online-status popup's two option rows, their check boxes and the
 * included title bar, each stored once by the protected constructor. Three entry points reach the
 * layout: an inflate with no parent, a full inflate and bind over an existing view. Every one uses
 * the default component and returns this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_im_home_pop, the online-status popup: the online and offline options with their checks, under the title bar it includes.
 */
public abstract class ImPopupBinding extends ViewDataBinding {
    @NonNull
    public final View onlineOption;
    @NonNull
    public final CheckBox onlineCheck;
    @NonNull
    public final View offlineOption;
    /**
     * Nothing here links the two check boxes; keeping only one of them checked is up to the code
     * that uses the binding.
     */
    @NonNull
    public final CheckBox offlineCheck;
    @NonNull
    public final ImTitleBarBinding ngImHomePopTitlebar;

    /**
     * A subclass must pass the four popup views and then the title bar binding in exactly this
     * order.
     */
    protected ImPopupBinding(Object bindingComponent, View root, int localFieldCount, View onlineOption, CheckBox onlineCheck, View offlineOption, CheckBox offlineCheck, ImTitleBarBinding ngImHomePopTitlebar) {
        super(bindingComponent, root, localFieldCount);
        this.onlineOption = onlineOption;
        this.onlineCheck = onlineCheck;
        this.offlineOption = offlineOption;
        this.offlineCheck = offlineCheck;
        this.ngImHomePopTitlebar = ngImHomePopTitlebar;
    }

    @NonNull
    public static ImPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attaching, so the returned root has no parent and the
        // caller must place it itself.
        return inflateInternal(inflater, R.layout.ng_im_home_pop, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_im_home_pop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImPopupBinding bind(@NonNull View view) {
        // Casts whatever binding the library returns for a view of ng_im_home_pop.
        return (ImPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_im_home_pop);
    }
}
