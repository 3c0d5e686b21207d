/*
 * Binds the other-price page's button to a loading flag and a page presenter. setLoading and
 * setPresenter store the value, set a dirty bit and request a rebind. executeBindings then sets
 * the button's visibility and click listener from those values. No LiveData is observed, so the
 * button changes only when a setter or invalidateAll runs.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;

public class OtherPriceBinding extends OtherPriceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
            // The recycler view is looked up by id into slot 2 and is not set from data here.
            sViewsWithIds.put(AppResources.ViewIds.ng_other_price_rcv, 2);
        }
    }

    /**
     * Created on first use and afterwards only pointed at the current presenter.
     */
    private OtherPriceClickListener mListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OtherPriceBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 3 slots: the root at 0, the button at 1 and the recycler view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OtherPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mOtherPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and passes both the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to report.
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        // The Boolean is boxed, so null is accepted; executeBindings treats it as false.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setPresenter(OtherPriceEditorPage presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherPriceClickListener presenterOnClick = null;
        // Both inputs are read once into locals so the pass uses one consistent pair.
        java.lang.Boolean loading = this.loading;
        OtherPriceEditorPage presenter = this.presenter;
        int loadingBooleanTrueViewVisible = View.VISIBLE;

        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is the loading bit 0x1 or full refresh 0x4. The button is visible only when
            // loading is true; false or null gives GONE.
            boolean loadingBooleanTrue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x5L) != 0) {
                if (loadingBooleanTrue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            loadingBooleanTrueViewVisible = loadingBooleanTrue ? View.VISIBLE : View.GONE;
        }

        // 0x6 is the presenter bit 0x2 or full refresh 0x4. A null presenter leaves the listener
        // null, so the button's click listener is cleared.
        if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
            OtherPriceClickListener listener = this.mListener;
            if (listener == null) {
                listener = new OtherPriceClickListener();
                this.mListener = listener;
            }
            presenterOnClick = listener.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mOtherPrice.setOnClickListener(presenterOnClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mOtherPrice.setVisibility(loadingBooleanTrueViewVisible);
        }
    }

    public static class OtherPriceClickListener implements android.view.View.OnClickListener{
        private OtherPriceEditorPage mPresenter;

        /**
         * Returns null for a null presenter so the caller can clear the listener in a single call.
         */
        public OtherPriceClickListener setPresenter(OtherPriceEditorPage presenter) {
            mPresenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
