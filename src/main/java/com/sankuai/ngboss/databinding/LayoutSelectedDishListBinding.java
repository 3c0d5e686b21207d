/*
 * Looks up the selected-dish panel's mask, close button and list by id and exposes them as fields;
 * every data-binding hook is a no-op, so anything shown in these views is set from outside this
 * class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.sankuai.ngboss.R;

/**
 * Binding of layout_selected_dish_list (no variables): the picker's selected-dish panel: the dimmed mask, the close button and the list of selected dishes.
 */
public class LayoutSelectedDishListBinding extends ViewDataBinding {
    @NonNull
    public final View ngSelectedMask;
    @NonNull
    public final ImageView ngIvClose;
    @NonNull
    public final RecyclerView ngRvSelectedDish;

    /**
     * The lookup happens in the constructor, so a subclass gets the same fields; the root is not
     * tagged and no pass is requested.
     */
    protected LayoutSelectedDishListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ngSelectedMask = root.findViewById(R.id.ng_selected_mask);
        ngIvClose = root.findViewById(R.id.ng_iv_close);
        ngRvSelectedDish = root.findViewById(R.id.ng_rv_selected_dish);
    }

    @NonNull
    public static LayoutSelectedDishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_selected_dish_list, parent, false);
        // A non-null parent supplies layout params, and the view is added only when attachToParent
        // holds and parent is non-null.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectedDishListBinding bind(@NonNull View root) {
        return new LayoutSelectedDishListBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no state is ever marked dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id is accepted.
        return false;
    }
}
