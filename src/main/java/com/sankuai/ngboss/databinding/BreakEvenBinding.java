/*
 * Binds a break-even settings layout to a BreakEvenFragment so that its save button forwards
 * clicks to the fragment's saveBreakEvenConfig. setBreakEven stores the fragment and marks a dirty
 * bit. executeBindings later reads the flags under the lock, clears them, and wires the button. A
 * single BreakEvenClickListener instance is kept and pointed at the current fragment on each
 * rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.setting.breakeven.BreakEvenFragment;

public class BreakEvenBinding extends BaseBreakEvenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the binding array is found by view id; slots 0 and 1 are found by the layout's
        // binding tags.
        sViewsWithIds.put(AppResources.ViewIds.ng_recycler_view, 2);
    }

    // views
    private final RelativeLayout breakEvenContainer;
    // listeners
    private BreakEvenClickListener listener;
    /**
     * Bit 0x1 marks a changed fragment and 0x2 a full invalidation. The starting value of -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1;

    public BreakEvenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BreakEvenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[(1)],
                (android.support.v7.widget.RecyclerView) bindings[(2)]    // ng_recycler_view
        );
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.saveButton.setTag(null);
        this.breakEvenContainer = (android.widget.RelativeLayout) bindings[(0)];
        this.breakEvenContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBreakEven(BreakEvenFragment breakEven) {
        this.fragment = breakEven;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        {
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // fragment
            BreakEvenFragment breakEven = this.fragment;

            // With a null fragment the result is null, so the button's listener is removed.
            // Otherwise the one cached listener is reused and repointed, so no new object is made
            // per rebind.
            final BreakEvenClickListener breakEvenAndroidViewViewOnClickListenerBreakEven = (((dirtyFlags & 0x3L) != 0) && (breakEven != null)) ? (listener == null ? (listener = new BreakEvenClickListener()) : listener).setFragment(breakEven) : null;


            if ((dirtyFlags & 0x3L) != 0) {
                this.saveButton.setOnClickListener(breakEvenAndroidViewViewOnClickListenerBreakEven);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    public static class BreakEvenClickListener implements android.view.View.OnClickListener {
        private BreakEvenFragment view;

        /**
         * Returns null for a null fragment, so the result can go straight to setOnClickListener to
         * clear it.
         */
        public BreakEvenClickListener setFragment(BreakEvenFragment value) {
            this.view = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, setFragment is only called with a non-null fragment, and the
            // listener is removed from the button when the fragment is null.
            this.view.saveBreakEvenConfig(arg0);
        }
    }
}
