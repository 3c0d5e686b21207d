/*
 * Binds a tax rate screen whose content comes from an included layout. The child binding is
 * created during mapping, attached as a contained binding and then driven by this one.
 * Invalidation, pending checks, lifecycle owner and binding passes all pass through to the child,
 * while this layout itself has no variables or expressions.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class TaxRateBinding extends TaxRateBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Sized 4 to match the bindings array; the include declared in the view at slot 0 gets its
        // binding in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
                , new String[]{"ng_base_tax_rate_item"}
                , new int[]{1}
                , new int[]{com.sankuai.ngboss.AppResources.LayoutIds.ng_base_tax_rate_item});
        viewIds = new SparseIntArray();
        // The button bar and save button are found by id into slots 2 and 3.
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_bottom_button, 2);
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_save, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TaxRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private TaxRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, id 0, which onFieldChange treats as the
        // included binding.
        super(bindingComponent, root, 1
                , (NgBaseTaxRateItemBinding) bindings[1]
                , (LinearLayout) bindings[2]
                , (Button) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Makes the child route its rebind requests through this binding, so both bind in one
        // pass.
        setContainedBinding(this.taxRateItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child too makes a full refresh reach the included views.
        this.taxRateItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending counts as pending here, because this binding runs the child's
        // pass.
        if (this.taxRateItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables of its own.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Forwarded so the included layout observes with the same owner as this one.
        this.taxRateItem.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one declared; any other id falls through and returns
                // false.
                return onChangeTaxRateItem((NgBaseTaxRateItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTaxRateItem(NgBaseTaxRateItemBinding TaxRateItem, int fieldId) {
        // Only a change reported for all fields of the child sets bit 0x1 and asks for a rebind; a
        // change to any single field returns false.
        if (fieldId == com.sankuai.ngboss.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.taxRateItem);

    }

}
