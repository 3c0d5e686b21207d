/*
 * Ties a layout of a root RelativeLayout, a Button, a RecyclerView and a LinearLayout to a
 * CampaignEditFragment held in viewModel, and sends button taps to that fragment's submit(). The
 * constructor maps the views, creates one ClickCallback with id 1 and marks everything dirty, so
 * the first executeBindings attaches that callback to the button. The fragment is read only when a
 * tap arrives, so setViewModel changes no views and only marks its bit.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.base.CampaignEditFragment;

public class PromotionBottomButtonBinding extends PromotionEditPartlyFragmentBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.ng_rv_promotion, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_bottom_button, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRelativeLayout;
    @NonNull
    private final android.widget.Button mButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PromotionBottomButtonBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root RelativeLayout, 1 the Button, and 2 and 3 the id'd
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromotionBottomButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are held in fields.
        this.mRelativeLayout.setTag(null);
        this.mButton = (android.widget.Button) bindings[1];
        this.mButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone makes executeBindings do all of its
                // work.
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
    public void setViewModel(@Nullable CampaignEditFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only records the change: executeBindings tests bit 0x2 alone, and onClick reads
            // viewModel at tap time, so a new fragment takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass marks
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CampaignEditFragment viewModel = this.viewModel;
        // Set only by invalidateAll, which the constructor calls, so the listener is attached on
        // the first pass and not again on each viewModel change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // presenter
        CampaignEditFragment presenter = viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no fragment set, the tap is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.submit();
        }
    }
}
