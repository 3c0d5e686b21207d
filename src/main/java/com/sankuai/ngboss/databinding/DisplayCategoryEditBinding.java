/*
 * Wraps ng_display_category_edit as a binding with no variables and no dirty state. Its views are
 * found by id on the root, and every binding hook does nothing. inflate adds the view to the
 * parent itself when asked and then hands it to bind, which builds the wrapper with the default
 * component.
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
 * Binding of ng_display_category_edit (no variables): the display category add and edit form: the
 * list of the category row and its dishes, and the two buttons under it.
 */
public class DisplayCategoryEditBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnNext;

    protected DisplayCategoryEditBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All three ids must exist in the inflated layout, because findViewById gives null for an
        // id it cannot find even though these fields are marked NonNull.
        rvList = root.findViewById(R.id.ng_dc_edit_list);
        btnSave = root.findViewById(R.id.ng_dc_edit_save);
        btnNext = root.findViewById(R.id.ng_dc_edit_next);
    }

    @NonNull
    public static DisplayCategoryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ng_display_category_edit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayCategoryEditBinding bind(@NonNull View root) {
        return new DisplayCategoryEditBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no dirty state to track, so no pass is ever reported as pending and
        // executePendingBindings has nothing to run.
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
