/*
 * Concrete binding for the select item layout, which has no variables or expressions. The
 * constructor maps the root and five ID-bearing views into a six-slot array and passes the five to
 * the base class, and executeBindings only clears the dirty flag. The bind cycle still runs once
 * after construction, so hasPendingBindings reports true until then.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.AppResources;

public class NthDiscountSelectItemBindingImpl extends NthDiscountSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each ID gets a fixed slot from 1 to 5; slot 0 is the root.
        sViewsWithIds.put(AppResources.ViewIds.ng_weight_version, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_lable, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_add_method, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_deslayout, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_question_iv, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NthDiscountSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NthDiscountSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: addMethod 3, descLayout 4, label 2,
        // questionIcon 5, weightVersion 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to compute; any nonzero value
                // marks a pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
