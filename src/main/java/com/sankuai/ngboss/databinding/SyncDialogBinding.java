/*
 * Abstract binding for the price sync dialog's layout. It keeps the selector and the two buttons
 * that a subclass maps, and offers factories that inflate the layout or bind an existing view
 * through the default component.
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
 * Binding of ng_menu_price_sync_dialog, the dialog that syncs a time-interval menu's prices: the sync type selector and its two buttons.
 */
public abstract class SyncDialogBinding extends ViewDataBinding {
    @NonNull
    public final NGSelectView syncTypeSelector;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;

    /**
     * Fields are assigned in parameter order: selector, then cancel, then confirm.
     */
    protected SyncDialogBinding(Object bindingComponent, View root, int localFieldCount, NGSelectView syncTypeSelector, TextView cancelButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.syncTypeSelector = syncTypeSelector;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the dialog layout; root may be null, as its annotation allows.
        return inflateInternal(inflater, R.layout.ng_menu_price_sync_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyncDialogBinding bind(@NonNull View view) {
        // Binds a view already inflated from the dialog layout and casts the result to this type.
        return (SyncDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_menu_price_sync_dialog);
    }
}
