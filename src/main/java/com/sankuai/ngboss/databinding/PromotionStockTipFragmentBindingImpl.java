/*
 * Routes taps on the finish button to the presenter. The constructor builds one ClickCallback that
 * calls back into this binding, and a full rebind attaches it to the button. Each tap reads the
 * current presenter and calls finishPage on it if one is set. Setting the presenter only raises
 * 0x1, which executeBindings ignores, so the listener is attached once and keeps working across
 * presenter changes.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ClearSettingTipFragment;

public class PromotionStockTipFragmentBindingImpl extends PromotionStockTipFragmentBinding implements
        ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because no view is located by ID; both views come from binding tags.
     */
    private static final SparseIntArray VIEW_ID_MAP = null;
    private long mDirtyFlags = -1L;

    private final FrameLayout rootFrame;
    private final Button finishButton;

    public PromotionStockTipFragmentBindingImpl(android.databinding.DataBindingComponent component, View root) {
        // Two slots: the root FrameLayout at 0 and the finish button at 1.
        this(component, root, mapBindings(component, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionStockTipFragmentBindingImpl(android.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        finishButton = (Button) bindings[1];
        finishButton.setTag(null);

        setRootTag(root);
        // The listener is created before invalidateAll() marks the full rebind that attaches it.
        finishClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the only one executeBindings acts on.
            mDirtyFlags = 0x2L;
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
    public void setPresenter(ClearSettingTipFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Only 0x1 is set; the button needs no new listener because onClick reads the field at
            // tap time.
            mDirtyFlags |= 0x1L;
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
        ClearSettingTipFragment presenter = this.presenter;

        // After setPresenter alone, 0x1 & 0x2 = 0, so the listener is not set again. After
        // invalidateAll, 0x2 & 0x2 = 0x2, so it is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            finishButton.setOnClickListener(finishClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The local final copy makes the null check and the call use the same reference.
        final ClearSettingTipFragment presenter = this.presenter;
        // sourceId is not checked; this binding creates only one callback, with id 1.
        boolean callbackBindingNBooleanpresenter = false;

        callbackBindingNBooleanpresenter = (presenter != null);
        if (callbackBindingNBooleanpresenter) {

            presenter.finishPage();
        }
    }

    private final View.OnClickListener finishClickListener;

}
