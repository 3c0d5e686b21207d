/*
 * Hand-written binding for the category picker: inflate creates the view, and the constructor
 * finds the list and the two buttons by id. Every binding hook is a no-op, so nothing is ever
 * pending and all content comes from outside this class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_multi_category_select (no variables): the menu's category rows, the add-category and
 * confirm buttons.
 */
public class MultiCategorySelectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView btnAddCategory;
    @NonNull
    public final TextView btnConfirm;

    protected MultiCategorySelectBinding(@NonNull View root) {
        // The binding component is null here, unlike the default component the other bindings
        // pass.
        super(null, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        btnAddCategory = root.findViewById(R.id.btn_add_category);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    @NonNull
    public static MultiCategorySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false and then calling addView keeps the returned root as the
        // inflated view; a null root skips attaching.
        View view = inflater.inflate(R.layout.ng_multi_category_select, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new MultiCategorySelectBinding(view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no hook ever marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
