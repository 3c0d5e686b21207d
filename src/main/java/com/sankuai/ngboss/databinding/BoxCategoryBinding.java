/*
 * Abstract binding for the box category dialog that exposes its message text, detail button and
 * close icon as non-null views. inflate and bind reach the library's generic paths with
 * ng_box_category_dialog, which return the concrete subclass made for that layout.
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
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_box_category_dialog, the box category dialog: its message, the detail button and the close button.
 */
public abstract class BoxCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView detailButton;
    @NonNull
    public final ImageView closeButton;

    /**
     * The subclass passes the three views in message, detail, close order, and they are stored as
     * handed over.
     */
    protected BoxCategoryBinding(Object bindingComponent, View root, int localFieldCount, TextView messageView, TextView detailButton, ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.detailButton = detailButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public static BoxCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the dialog views are returned unattached, and root only supplies
        // layout parameters.
        return inflateInternal(inflater, R.layout.ng_box_category_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BoxCategoryBinding bind(@NonNull View view) {
        return (BoxCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_box_category_dialog);
    }
}
