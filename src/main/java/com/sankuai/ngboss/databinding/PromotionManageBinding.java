/*
 * Binding for the promotion management screen: mapBindings fills a 15-slot array from the layout,
 * the private constructor passes thirteen of those views to the base class and keeps the root and
 * save button itself, and a ClickCallback routes save-button clicks to the fragment set through
 * setViewModel. Bit 2 of mDirtyFlags, set by invalidateAll, makes executeBindings attach the click
 * listener; bit 1, set by setViewModel, is recorded but executeBindings does not act on it.
 * onClick reads the fragment when the click happens, so a later setViewModel takes effect without
 * a rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageIndicator;

public class PromotionManageBinding extends PromotionManageFragmentBinding implements ClickCallback.ClickCallbackListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final Button saveButton;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();


        // Slots 2 to 14 are found by view ID; slot 0 (root) and slot 1 (save button) have no entry
        // and are found through their binding tags.
        sViewsWithIds.put(AppResources.ViewIds.ng_promotion_manage_indicator, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_promotion_manage_type_indicator, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_filter_time, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_filter_time, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_promotion_manage_filter_time, 6);

        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_filter_type, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_filter_type, 8);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_promotion_manage_filter_type, 9);


        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_manage_effected_type, 10);
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_promotion_manage_effected_type, 11);
        sViewsWithIds.put(AppResources.ViewIds.ng_iv_promotion_manage_effected_type, 12);

        sViewsWithIds.put(AppResources.ViewIds.ng_vp_promotion_manage_main, 13);
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_promotion_save, 14);

    }

    public PromotionManageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private PromotionManageBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Each cast must agree with the view type at that slot in the layout, or construction
        // fails with a ClassCastException; for example slot 3 is cast to LinearLayout and slot 2
        // to PromotionManageIndicator.
        super(component, view, 0, (ImageView) objArr[12], (ImageView) objArr[6], (ImageView) objArr[9],
                (LinearLayout) objArr[10], (LinearLayout) objArr[4], (LinearLayout) objArr[7], (LinearLayout) objArr[14],
                (PromotionManageIndicator) objArr[2], (LinearLayout) objArr[3], (TextView) objArr[11],
                (TextView) objArr[5], (TextView) objArr[8], (ViewPager) objArr[13]);
        // -1 marks all bits dirty until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.saveButton = (Button) objArr[1];
        this.saveButton.setTag(null);
        setRootTag(view);
        // Callback id 1 is passed back to onClick, which ignores it because this binding has a
        // single click target.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(PromotionManageFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are told about the new viewModel before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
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
        PromotionManageFragment viewModel = this.viewModel;
        // Only the invalidateAll bit attaches the listener, so it is set on the first pass after
        // construction or after invalidateAll, not after setViewModel alone.
        if ((dirtyFlags & 2) != 0) {
            this.saveButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        PromotionManageFragment viewModel = this.viewModel;
        // A click before setViewModel, or after it was given null, does nothing.
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToAdd();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing, dropping any pending bit 1; executeBindings
            // reads only bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
