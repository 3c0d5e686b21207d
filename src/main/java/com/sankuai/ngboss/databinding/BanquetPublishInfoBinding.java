/*
 * Fills the banquet publish-info screen from two objects: the Banquet supplies the code, name, SKU
 * text and SKU count, and the PubInfo supplies the operator name. Each setter stores its object,
 * sets its own bit (1 for pubInfo, 2 for banquet) and requests a rebind; invalidateAll sets bit 4.
 * executeBindings clears the bits and refreshes only the views tied to objects whose bits are set,
 * and bit 4 counts for both.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.Banquet;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.PubInfo;

public class BanquetPublishInfoBinding extends BanquetPublishInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The price, publish type and effective time views have ids but no expressions, so
        // mapBindings puts them in slots 6 to 8. The constructor hands them to the base unchanged.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.price, 6);
        sViewsWithIds.put(AppResources.ViewIds.publish_type, 7);
        sViewsWithIds.put(AppResources.ViewIds.effective_time, 8);
    }

    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootScrollView;

    public BanquetPublishInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BanquetPublishInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // The value -1 is replaced by 4 in invalidateAll, which makes the first pass fill both the
        // banquet and operator views.
        this.mDirtyFlags = -1L;
        this.codeText.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nameText.setTag(null);
        this.skuText.setTag(null);
        this.skuCountText.setTag(null);
        this.operatorText.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setPubInfo(@Nullable PubInfo pubInfo) {
        this.pubInfo = pubInfo;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.pubInfo);
        super.requestRebind();
    }

    @Override
    public void setBanquet(@Nullable Banquet banquet) {
        this.banquet = banquet;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.banquet);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PubInfo pubInfo = this.pubInfo;
        Long banquetCode = null;
        String banquetSkuStr = null;
        Banquet banquet = this.banquet;
        String banquetName = null;
        String banquetSkuCountStr = null;
        String pubInfoOperatorName = null;

        // Mask 5 means pubInfo changed (1) or a full refresh is due (4). A null pubInfo leaves the
        // operator name null, so its text is cleared.
        if ((dirtyFlags & 5L) != 0L && pubInfo != null) {
            pubInfoOperatorName = pubInfo.getOperatorName();
        }
        // Mask 6 means the banquet changed (2) or a full refresh is due (4). All four banquet
        // views are written inside this block, so they always change together.
        if ((dirtyFlags & 6L) != 0L) {

            if (banquet != null) {
                banquetCode = banquet.getCode();
                banquetSkuStr = banquet.getSkuStr();
                banquetSkuCountStr = banquet.getSkuCountStr();
                banquetName = banquet.getName();
            }

            // safeUnbox maps a null code to 0, so with no banquet the code text shows 0. Example:
            // code 1024 becomes the text 1024.
            long banquetCodeL = ViewDataBinding.safeUnbox(banquetCode);
            // The count is wrapped in a fixed prefix and suffix. A null count is concatenated as
            // the text null between them.
            banquetSkuCountStr = "菜单内菜品 (" + banquetSkuCountStr + "个)";
            String banquetCodeStr = String.valueOf(banquetCodeL);

            TextViewBindingAdapter.setText(this.codeText, banquetCodeStr);
            TextViewBindingAdapter.setText(this.nameText, banquetName);
            TextViewBindingAdapter.setText(this.skuText, banquetSkuStr);
            TextViewBindingAdapter.setText(this.skuCountText, banquetSkuCountStr);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.operatorText, pubInfoOperatorName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
