/*
 * Concrete binding for the multi-price layout. The public constructor scans the root view into a
 * two-slot array, and the private one casts slot 1 to the MultiPriceView and slot 0 to the root
 * LinearLayout. With no variables to bind, the dirty flag only records whether a pass is pending,
 * and executeBindings just clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.MultiPriceView;

public class MultiPriceBindingImpl extends MultiPriceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the item view's id to slot 1 of the array built by mapBindings; slot 0 is the root.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_multi_dish_item, 1);
    }
    
        private final LinearLayout rootLayout;

    /**
     * Starts non-zero so a pass is reported as pending; the constructor then sets it to 0x1
     * through invalidateAll.
     */
    private  long dirtyFlags = -1;
    
    private MultiPriceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, 
                                  Object[] objects) {
        super(bindingComponent, root, 0
              , (MultiPriceView) objects[1]
              );
            this.rootLayout = (LinearLayout) objects[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    public MultiPriceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
