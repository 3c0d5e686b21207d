/*
 * Binds a PurchaseLimitTO and a click handler to the limit-setting row of the purchase-limit item
 * layout. The title, description, bold text and low-version flag are written only on a full bind,
 * and the version check runs only then; the row's text follows the model's limit string on every
 * model change. A tap on the low-version tag goes through one ClickCallback to the handler's
 * notifyVersionChange. Dirty bits: 0x1 model, 0x2 handler, 0x4 full bind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PurchaseLimitBinder;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class PurchaseLimitSettingBinding extends PurchaseLimitItemBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id rather than by binding index: divider at 2, container at 3, question icon
     * at 4, labels at 5. Indices 0 and 1 hold the root container and the setting row.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.free_type_layout_divider, 2);
        sViewsWithIds.put(AppResources.ViewIds.free_type_layout, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_label_question, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_label, 5);
    }

    private final LinearLayout settingContainer;

    private final View.OnClickListener lowVersionTagClickListener;

    private long mDirtyFlags = -1L;

    public PurchaseLimitSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Six views in total, at indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseLimitSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes limitContainer and index 5 becomes labelsView, following the id table
        // above rather than the order of the indices.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
                (View) bindings[2],
                (LabelsView) bindings[5],
                (ImageView) bindings[4],
                (NGSingleLineView) bindings[1]);

        this.settingContainer = (LinearLayout) bindings[0];
        this.settingContainer.setTag(null);
        this.limitSettingView.setTag(null);
        setRootTag(root);
        // The only click listener; onClick never reads its number, so it handles every tap the
        // same way.
        lowVersionTagClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone, which both the setup block and the text block
                // (mask 0x5) accept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPurchaseLimit(PurchaseLimitTO purchaseLimit) {
        // Bit 0x1 refreshes only the row text. Example: flags 0x1 give 0x1 & 0x4 = 0, so the
        // version check is not rerun and the low-version flag keeps its earlier value.
        this.purchaseLimit = purchaseLimit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.purchaseLimit);
        super.requestRebind();
    }

    @Override
    public void setLimitCallback(PurchaseLimitBinder.PurchaseLimitViewHolder limitCallback) {
        // Bit 0x2 triggers no view update; onClick reads the handler afresh on every tap.
        this.limitCallback = limitCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.limitCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps a setter that runs during this pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String purchaseLimitLimitStr = null;
        PurchaseLimitTO purchaseLimit = this.purchaseLimit;
        PurchaseLimitBinder.PurchaseLimitViewHolder limitCallback = this.limitCallback;
        boolean purchaseLimitLowVersion = false;

        if ((dirtyFlags & 0x4L) != 0) {
            // the low-version tag is shown unless the version manager reports the feature
            VersionManager versionManager = VersionManager.getInstance();
            // Without a VersionManager instance the flag stays false and the negation below turns
            // it true. Example: hasVersionUrl returning true becomes false here, so the
            // low-version flag is cleared.
            if (versionManager != null) {
                purchaseLimitLowVersion = versionManager.hasVersionUrl(VersionFeature.PROMOTION_LIMIT);
            }
            purchaseLimitLowVersion = !purchaseLimitLowVersion;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves the row text null.
            if (purchaseLimit != null) {
                // read purchaseLimit.limitStr
                purchaseLimitLimitStr = purchaseLimit.getLimitStr();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            NGSingleLineView.setTextBold(this.limitSettingView, true);
            NGSingleLineView.setDescription(this.limitSettingView, "每单限购及菜品限购设置");
            // Written only on a full bind, so the result of the version check holds until
            // invalidateAll runs again.
            NGSingleLineView.setLowVersion(this.limitSettingView, purchaseLimitLowVersion);
            NGSingleLineView.setTitle(this.limitSettingView, "限购设置");
            NGSingleLineView.setLowVersionTagClick(this.limitSettingView, this.lowVersionTagClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            NGSingleLineView.setText(this.limitSettingView, purchaseLimitLimitStr);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is not consulted: any tap calls notifyVersionChange on the current handler, and
        // nothing happens while no handler is set.
        PurchaseLimitBinder.PurchaseLimitViewHolder limitCallback = this.limitCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // limitCallback != null
        callbackJavaLangObjectNull = (limitCallback) != (null);
        if (callbackJavaLangObjectNull) {
            limitCallback.notifyVersionChange();
        }
    }
}
