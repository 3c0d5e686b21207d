/*
 * Sorts six views into the base fields; with no variables or expressions, a binding pass only
 * clears the flag that invalidateAll set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.titans.widget.TitansWebView;
import com.sankuai.ngboss.AppResources;

public class SecondResaleBindingImpl extends SecondResaleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views sit in slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.lt_second_resale_title, 1);
        sViewsWithIds.put(AppResources.ViewIds.lt_second_resale_know, 2);
        sViewsWithIds.put(AppResources.ViewIds.line_space, 3);
        sViewsWithIds.put(AppResources.ViewIds.ll_second_resale_appeal, 4);
        sViewsWithIds.put(AppResources.ViewIds.lt_second_resale_main_body, 5);
    }

    public SecondResaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are six slots: 0 root, 1 title, 2 button, 3 divider line, 4 row layout, 5 web
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SecondResaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            , (TitansWebView) bindings[5]
            , (TextView) bindings[1]
            );
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidateAll
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means a full refresh, and it also replaces the all-ones start
                // value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is stored; the method reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
