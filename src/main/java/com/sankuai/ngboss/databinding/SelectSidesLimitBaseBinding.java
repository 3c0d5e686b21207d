/*
 * Exposes the eight views of the side-dish list header and takes two inputs through abstract
 * setters: a nullable Boolean switch state and the SelectSidesViewModel. The base keeps both in
 * protected fields with no getters and no @Bindable mark, so values go in through the setters and
 * state is read back from the views. inflate builds a new header view and binding, and bind wraps
 * a header view that already exists; both resolve the layout through the default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSwitchButton;

/**
 * Binding of ng_dish_menu_batch_set_side_header_layout, the header of the side-dish list: the
 * count-limit switch, the maximum-count field, the list label, the add action and the empty
 * notice.
 */
public abstract class SelectSidesLimitBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView addView;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final NGSwitchButton switchButton;
    @NonNull
    public final NGSingleLineEditView editView;
    @NonNull
    public final Button noticeButton;
    @NonNull
    public final ImageView noticeImage;
    @NonNull
    public final TextView noticeText;

    /**
     * Boxed, so null is a third value beside true and false; code that unboxes it must check for
     * null first or it throws NullPointerException.
     */
    @Nullable
    protected Boolean switchChecked;
    @Nullable
    protected SelectSidesViewModel viewModel;

    /**
     * A subclass must pass the views in this order; addView, labelView and noticeText are all
     * TextView, so swapping two of them still compiles but wires the wrong view.
     */
    protected SelectSidesLimitBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView addView,
            LinearLayout emptyView, TextView labelView, NGSwitchButton switchButton, NGSingleLineEditView editView,
            Button noticeButton, ImageView noticeImage, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.addView = addView;
        this.emptyView = emptyView;
        this.labelView = labelView;
        this.switchButton = switchButton;
        this.editView = editView;
        this.noticeButton = noticeButton;
        this.noticeImage = noticeImage;
        this.noticeText = noticeText;
    }

    public abstract void setSwitchChecked(@Nullable Boolean switchChecked);

    public abstract void setViewModel(@Nullable SelectSidesViewModel viewModel);

    @NonNull
    public static SelectSidesLimitBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params even when attachToRoot is false; with true the header is
        // also added to root.
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_set_side_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectSidesLimitBaseBinding bind(@NonNull View view) {
        // view must be the root of ng_dish_menu_batch_set_side_header_layout; the cast throws
        // ClassCastException for a binding of another type.
        return (SelectSidesLimitBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_set_side_header_layout);
    }
}
