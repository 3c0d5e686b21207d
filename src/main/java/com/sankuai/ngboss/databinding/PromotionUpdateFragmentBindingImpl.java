/*
 * Wires the button found by tag to the presenter. The constructor maps the list and container by
 * ID, creates one ClickCallback that calls back into this binding, and requests a full rebind,
 * which attaches that listener. A tap reads the presenter at that moment and, if one is set, calls
 * its onExtraInit. Setting the presenter only raises bit 0x1, which executeBindings does not act
 * on.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment;

public class PromotionUpdateFragmentBindingImpl extends PromotionUpdateFragmentBindingBase implements
        ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final Button saveButton;

    static {
        // The list takes slot 2 and the container slot 3. Slot 1 is the button, found by its
        // binding tag.
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_promotion_rule, 2);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_ll_promotion_save, 3);
    }

    public PromotionUpdateFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, button at 1, list at 2, container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionUpdateFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the container first, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        saveButton = (Button) bindings[1];
        saveButton.setTag(null);

        setRootTag(root);
        // The listener is created before invalidateAll() marks the full rebind that attaches it.
        saveClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, the one that attaches the click listener.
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
    public void setListPresenter(BasePromotionFragment listPresenter) {
        this.listPresenter = listPresenter;
        synchronized (this) {
            // Only 0x1 is set; the listener reads the field on each tap, so it is not attached
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePromotionFragment listPresenter = this.listPresenter;

        // After setListPresenter alone, 0x1 & 0x2 = 0 and nothing happens; only a full rebind
        // attaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The local copy keeps the null check and the call on one reference.
        final BasePromotionFragment listPresenter = this.listPresenter;
        boolean callbackBindingNBooleanlistPresenter = false;

        callbackBindingNBooleanlistPresenter = (listPresenter != null);
        // A tap before any presenter is set does nothing.
        if (callbackBindingNBooleanlistPresenter) {
            listPresenter.onExtraInit();
        }
    }

    private final View.OnClickListener saveClickListener;

}
