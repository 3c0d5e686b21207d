/*
 * Holds the nine views of the fixed group edit screen, together with the group being edited, a
 * flag and the screen object, for a subclass to bind. All three setters are abstract, so the
 * subclass decides what a change triggers. This class only stores the views handed in by the
 * constructor. inflate creates the layout and bind attaches to an existing tree, both through the
 * default binding component.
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
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.view.ComboGroupEditFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binding of ng_dish_combo_fixed_group_update_fragment: a fixed group's name with its suggestions,
 * its dishes and the delete bar.
 */
public abstract class ComboGroupEditBinding extends ViewDataBinding {
    @NonNull
    public final DishAssocitionView categoryView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout categoryHint;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView dishSelectView;
    @NonNull
    public final NGSingleLineEditView editNameView;
    @NonNull
    public final TextView labelLayout;
    @NonNull
    public final TextView priceRow;
    @NonNull
    public final TextView skuListView;

    /**
     * Null until the subclass's setGroup stores one. Like flag and presenter it has no getter and
     * is protected, so only subclasses and classes in this package can read it.
     */
    @Nullable
    protected DishComboGroupTO group;
    /**
     * A boxed Boolean, so null is possible as well as true and false.
     */
    @Nullable
    protected Boolean flag;
    @Nullable
    protected ComboGroupEditFragment presenter;

    /**
     * The subclass must pass the views in this parameter order, and each is stored as given in the
     * matching final field. Six of the parameters are views of the same few types, so a swap still
     * compiles and fills the wrong field.
     */
    protected ComboGroupEditBinding(Object bindingComponent, View root, int localFieldCount,
            DishAssocitionView categoryView, LinearLayout bottomLayout, LinearLayout categoryHint,
            RecyclerView recyclerView, TextView dishSelectView, NGSingleLineEditView editNameView,
            TextView labelLayout, TextView priceRow, TextView skuListView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryView = categoryView;
        this.bottomLayout = bottomLayout;
        this.categoryHint = categoryHint;
        this.recyclerView = recyclerView;
        this.dishSelectView = dishSelectView;
        this.editNameView = editNameView;
        this.labelLayout = labelLayout;
        this.priceRow = priceRow;
        this.skuListView = skuListView;
    }

    public abstract void setGroup(@Nullable DishComboGroupTO group);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setPresenter(@Nullable ComboGroupEditFragment presenter);

    @NonNull
    public static ComboGroupEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_combo_fixed_group_update_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComboGroupEditBinding bind(@NonNull View view) {
        // Returns the binding the default component attaches to this layout, cast to this type.
        return (ComboGroupEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_fixed_group_update_fragment);
    }
}
