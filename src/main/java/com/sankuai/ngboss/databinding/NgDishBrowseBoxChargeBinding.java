/*
 * Wraps an already inflated box charge row: bind calls the constructor directly, the constructor
 * finds one child by id and keeps it as boxChargeView, and every other override is empty or
 * returns false because nothing is tracked.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_dish_browse_box_charge (no variables), included in the dish browse page: the box
 * charge row.
 */
public class NgDishBrowseBoxChargeBinding extends ViewDataBinding {
    @NonNull
    public final View boxChargeView;

    protected NgDishBrowseBoxChargeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses plain findViewById with no mapBindings pass and no setRootTag call, unlike the
        // other bindings in this package.
        boxChargeView = root.findViewById(R.id.ng_box_charge_view);
    }

    @NonNull
    public static NgDishBrowseBoxChargeBinding bind(@NonNull View root) {
        return new NgDishBrowseBoxChargeBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flag is kept, so there is never a pending pass to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
