/*
 * Abstract data binding base for the shop info layout. The implementing class maps the list and
 * the save button and passes them in, and callers use inflate, or bind for a view already inflated
 * from the layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_merchant_info_fragment, the shop info page: its list and the save button.
 */
public abstract class FragmentMerchantInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button saveButton;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected FragmentMerchantInfoBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Button saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @NonNull
    public static FragmentMerchantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the class created for ng_merchant_info_fragment with the default
        // component.
        return inflateInternal(inflater, R.layout.ng_merchant_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMerchantInfoBinding bind(@NonNull View view) {
        // Valid only for a view inflated from ng_merchant_info_fragment; the cast relies on the
        // mapped class extending this one.
        return (FragmentMerchantInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_merchant_info_fragment);
    }
}
