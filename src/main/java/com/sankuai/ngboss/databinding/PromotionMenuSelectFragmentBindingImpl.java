/*
 * Concrete binding for the menu-selection fragment layout: mapBindings fills four slots, the
 * private constructor passes the list and tip to the base class and keeps the root and confirm
 * button, and a ClickCallback sends confirm-button clicks to the presenter. Bit 2 of mDirtyFlags,
 * set by invalidateAll, makes executeBindings attach the listener; bit 1, set by setPresenter, is
 * recorded but not read there. onClick reads the presenter at click time, so a presenter set later
 * is still used.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.view.base.MenuSelectFragment;

public class PromotionMenuSelectFragmentBindingImpl extends PromotionMenuSelectFragmentBaseBinding implements ClickCallback.ClickCallbackListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private final Button confirmButton;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public PromotionMenuSelectFragmentBindingImpl(DataBindingComponent component, View view) {
        // The static block further down has already run by the time this executes, since class
        // initialization precedes any constructor call.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private PromotionMenuSelectFragmentBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Slot 3 is the list and slot 2 the tip, as registered in the static block; slots 0 and 1
        // are found through binding tags.
        super(component, view, 0, (RecyclerView) objArr[3], (TextView) objArr[2]);
        // -1 marks everything dirty until invalidateAll sets the flags to 2.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) objArr[1];
        this.confirmButton.setTag(null);
        setRootTag(view);
        // Callback id 1 comes back to onClick, which ignores it because there is a single click
        // target.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_menu_tip, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_rv_menu_list, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(MenuSelectFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuSelectFragment presenter = this.presenter;
        // The listener is attached only on a pass that follows invalidateAll, which the
        // constructor calls, so it is in place after the first pass.
        if ((dirtyFlags & 2) != 0) {
            this.confirmButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        MenuSelectFragment presenter = this.presenter;
        // Clicks before setPresenter, or after it was given null, do nothing.
        boolean presenterJavaLangObjectNull = presenter != null;
        if (presenterJavaLangObjectNull) {
            presenter.confirmSelection();
        }
    }
}
