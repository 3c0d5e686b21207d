/*
 * Exposes the classification management screen's add button, empty view and list as final fields.
 * It keeps one nullable handler variable behind a getter and an abstract setter. inflate obtains
 * the binding for the layout from the library's default component, and the handler stays null
 * until the subclass setter stores it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.view.BanquetClassificationFragment2;

/**
 * Binding for layout ng_dish_banquet_classification_manage_fragment: the add button, the empty
 * view and the classification list; listHandler handles the add button.
 */
public abstract class BanquetClassificationManageBindingBase extends ViewDataBinding {
    public final TextView addButton;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    /**
     * Null until setListHandler runs; getListHandler returns whatever was last stored, including
     * null.
     */
    @Nullable
    protected BanquetClassificationFragment2 listHandler;

    protected BanquetClassificationManageBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView addButton, LinearLayout emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setListHandler(@Nullable BanquetClassificationFragment2 listHandler);

    @Nullable
    public BanquetClassificationFragment2 getListHandler() {
        return listHandler;
    }

    /**
     * inflateInternal is generic, so its result is cast to this base type; the binding the library
     * builds for this layout must extend it.
     */
    @NonNull
    public static BanquetClassificationManageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_classification_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
