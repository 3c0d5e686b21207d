/*
 * Binds a dish-parameters layout to a BaseDishListFragment so that its button forwards clicks to
 * the fragment's onButtonClick. setParameters stores the fragment in the base class field and sets
 * a dirty bit. executeBindings then swaps out the flags under the lock and sets or clears the
 * button's listener. One DishClickListener is created lazily and pointed at the new fragment on
 * later rebinds.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishListFragment;

public class DishParamsBinding extends BaseDishParamsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id (slot 2); the root and the button are found by
        // binding tag.
        sViewsWithIds.put(AppResources.ViewIds.ng_link_dish, 2);
    }

    // views
    private final LinearLayout dishContainer;
    // listeners
    private DishClickListener listener;
    /**
     * Bit 0x1 is a changed fragment and 0x2 a full invalidation; mask 0x3 in executeBindings
     * covers either.
     */
    private long mDirtyFlags = -1;

    public DishParamsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DishParamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[(1)],
                (android.support.v7.widget.RecyclerView) bindings[(2)]    // ng_link_dish
        );
        this.dishContainer = (android.widget.LinearLayout) bindings[(0)];
        this.dishContainer.setTag(null);
        this.linkDishButton.setTag(null);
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
    public void setParameters(BaseDishListFragment parameters) {
        this.fragment = parameters;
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
            // Copying and zeroing the flags under the same lock means a setter called during this
            // pass sets a fresh bit for the next pass instead of having it lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // fragment
            BaseDishListFragment dishParams = this.fragment;

            // A null fragment yields a null listener, so the button stops reacting. A non-null one
            // reuses the cached listener after pointing it at the new fragment.
            final DishClickListener dishClickListenerAndroidViewViewOnClickListenerDishParams = (((dirtyFlags & 0x3L) != 0) && (dishParams != null)) ? (listener == null ? (
                    listener = new DishClickListener()) : listener).setFragment(dishParams) : null;


            if ((dirtyFlags & 0x3L) != 0) {
                this.linkDishButton.setOnClickListener(dishClickListenerAndroidViewViewOnClickListenerDishParams);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    public static class DishClickListener implements android.view.View.OnClickListener {
        private BaseDishListFragment paramsList;

        public DishClickListener setFragment(BaseDishListFragment value) {
            this.paramsList = value;
            // The null return is what lets the caller clear the button's listener in one
            // expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, setFragment is only called with a non-null fragment, and the
            // listener is taken off the button when the fragment is null.
            this.paramsList.onButtonClick(arg0);
        }
    }
}
