/*
 * Wires a click handler onto the special-price rule screen; no other binding is done. A
 * ClickCallback created with source id 1 sends clicks to onClick in this class, which looks up the
 * presenter at click time. The rule setter stores its value without scheduling any work, and once
 * the listener is attached it stays attached across presenter changes.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.generated.callback.ClickCallback;

/**
 * Special-price rule screen where only the save button is bound; a click calls
 * presenter.onExtraInit(). Dirty bits: 0x2 means presenter was replaced, 0x4 means a full
 * invalidation.
 */
public class GoodsSpecialRuleBinding extends FragmentGoodsSpecialBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 3, the rule list and the save container, are passed to the superclass. Slot
        // 1 is the button that gets the click listener.
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_rv_goods_special_rule_list, 2);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_ll_promotion_save, 3);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback647;
    /**
     * Every bit is set until invalidateAll resets the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public GoodsSpecialRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GoodsSpecialRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built once per binding, and id 1 comes back to onClick as delegateSourceId.
        this.mCallback647 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setRule(com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialRuleTO rule) {
        // Only stores the rule: no dirty bit, notification or rebind follows, and no binding in
        // this class reads it.
        this.rule = rule;
    }

    @Override
    public void setPresenter(com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // executeBindings acts only on bit 0x4, so a new presenter changes no view. onClick
            // reads the presenter field on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear dirty flags with lock held.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Attached only on a full invalidation, and it stays on the button after that.
        if ((dirtyFlags & 0x4L) != 0) {
            // api: android.view.View.setOnClickListener
            this.mboundView1.setOnClickListener(mCallback647);
        }
    }

    // callback impls
    @Override
    public final void onClick(int delegateSourceId, android.view.View delegateCallbackArg) {
        // localize variables for thread safety
        // presenter
        com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialFragment presenter = GoodsSpecialRuleBinding.this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A click that arrives before any presenter is set does nothing.
        if (presenterJavaLangObjectNull) {


            presenter.onExtraInit();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

}
