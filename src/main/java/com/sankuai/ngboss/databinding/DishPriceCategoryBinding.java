/*
 * Binds a category line to a price-updating fragment. setPriceUpdater stores the fragment and
 * marks bit 0x1, and executeBindings then reads the fragment's price summary into the line's text.
 * The click listener, hint and title are applied only on the initial-bind pass (0x2). Taps on the
 * line arrive through a click callback with source id 1 and are forwarded to the fragment's
 * category selector. The summary is not observed, so a changed summary appears only after
 * setPriceUpdater or invalidateAll.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.BR;

public class DishPriceCategoryBinding extends com.sankuai.ngboss.databinding.DishPriceCategoryBaseBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bindings get fixed slots 2 to 4, while the category line in slot 1 is
        // located through its tag.
        sViewsWithIds.put(com.sankuai.ngboss.R.id.title_star, 2);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.dish_num, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_dish_menu_batch_recycler_view, 4);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    // variables
    private final android.view.View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1;
    public DishPriceCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DishPriceCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so bind(int, Object, int) has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.categoryView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit set here, 0x2, is the only one that installs the listener and the static
                // texts, so without it the line would have no click handler.
                mDirtyFlags = 0x2L;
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

    @Override
    public void setPriceUpdater(com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice.UpdatePriceFragment PriceUpdater) {
        this.fragment = PriceUpdater;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 fragment, 0x2 initial bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentInfoSummary = null;
        com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice.UpdatePriceFragment fragment = this.fragment;

        // A null fragment leaves the summary null, which is still written to the line.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((fragment) != (null)) {
                    // read fragment.getPriceSummary()
                    fragmentInfoSummary = fragment.getPriceSummary();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.categoryView.setOnClickListener(mCallback1);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.categoryView, "去设置");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.categoryView, this.categoryView.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_set_price_category));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.categoryView, fragmentInfoSummary);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
            // fragment
            com.sankuai.ngboss.mainfeature.dish.batch.view.updateprice.UpdatePriceFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;

            // The fragment is read at click time, not at bind time, so a fragment set after the
            // last bind still receives the tap. With no fragment set, the tap does nothing.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragment.openCategorySelect();
            }
    }
}
