/*
 * Gives typed access to the picker dialog's five views, all assigned once in the constructor: the
 * title, the close icon, the list, the dismiss view and the empty-state layout. Callers get an
 * instance through inflate or bind; both ask the data-binding library to build the binding for
 * this layout with the default component and return it as this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_classify_picker_dialog, the account book's single-choice picker: title, close and dismiss buttons, the list and its empty state.
 */
public abstract class ClassifyPickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ListView listView;
    @NonNull
    public final View dismissButton;
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Receives the views that the concrete binding found in the inflated dialog; localFieldCount
     * is handed to ViewDataBinding for tracking observed fields.
     */
    protected ClassifyPickerBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView closeButton, ListView listView, View dismissButton, LinearLayout emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.listView = listView;
        this.dismissButton = dismissButton;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static ClassifyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_classify_picker_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyPickerBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding made for the view is of another type.
        return (ClassifyPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_classify_picker_dialog);
    }
}
