/*
 * Binds a PackageBargainItem to a row with a quantity editor, a position view and a delete view,
 * and keeps the editor text and the item's sale count in step both ways. Setters store the item,
 * set a dirty bit and schedule a rebind. executeBindings then takes and clears the bits and
 * updates only the views those bits cover. Bit 1 marks a new item and bit 2 a full invalidation,
 * which also installs the editor's fixed settings and the write-back watcher. After that, edits in
 * the editor reach the item through mNameWatcher.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.PackageBargainItem;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public class BargainGoodsQuantityBinding extends BaseBargainGoodsQuantityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRoot;
    // Two-way binding: writes the edited quantity back to the item
    private InverseBindingListener mNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(BargainGoodsQuantityBinding.this.mGoodsQuantityEdit);
            PackageBargainItem bargainGoods = BargainGoodsQuantityBinding.this.mBargainGoods;
            boolean hasBargainGoods = bargainGoods != null ? true : false;
            if (hasBargainGoods) {
                bargainGoods.setSaleCount(text);
            }

        }
    };
    /**
     * All bits start set, but the constructor's invalidateAll narrows this to 2; zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root and the other slots fill the base class fields; slots 4 to 6 are found
     * through the ids registered in the static block.
     */
    private BargainGoodsQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (RecyclerView) bindings[6], (ImageView) bindings[5], (TextView) bindings[4], (NGSingleLineEditView) bindings[3]);
        this.mPositionView.setTag(null);
        this.mDeleteView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mGoodsQuantityEdit.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public BargainGoodsQuantityBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 7 views of the layout into an array, by their binding tags or by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 2 alone makes every block of executeBindings
            // run: 2 & 3 and 2 & 2 are both non-zero.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setBargainGoods(PackageBargainItem BargainGoods) {
        this.mBargainGoods = BargainGoods;
        synchronized (this) {
            // The bit is set under the lock so it cannot be lost while executeBindings reads and
            // clears mDirtyFlags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter running meanwhile either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int deleteViewVisibleBargainGoodsBooleanTrue = View.VISIBLE;
        PackageBargainItem bargainGoods = this.mBargainGoods;
        String saleCount = null;
        int positionViewVisibility = View.VISIBLE;
        // A null item leaves saleCount null and fixed mode false, so the editor gets null text,
        // the position view shows and the delete view is GONE.
        if ((dirtyFlags & 3L) != 0) {
            boolean bargainGoodsFixedMode = false;
            if (bargainGoods != null) {
                saleCount = bargainGoods.getSaleCount();
                bargainGoodsFixedMode = bargainGoods.isFixedMode();
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= bargainGoodsFixedMode ? 8L | 32L : 4L | 16L;
            }

            // Fixed mode shows the delete view and hides the position view; otherwise the reverse.
            deleteViewVisibleBargainGoodsBooleanTrue = bargainGoodsFixedMode ? View.VISIBLE : View.GONE;
            positionViewVisibility = bargainGoodsFixedMode ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.mPositionView.setVisibility(positionViewVisibility);
            this.mDeleteView.setVisibility(deleteViewVisibleBargainGoodsBooleanTrue);
            NGSingleLineEditView.setText(this.mGoodsQuantityEdit, saleCount);
        }

        // Static texts and watcher, bound only once after invalidateAll()
        if ((dirtyFlags & 2L) != 0) {
            NGSingleLineEditView.setHint(this.mGoodsQuantityEdit, "请输入");
            NGSingleLineEditView.setMaxLength(this.mGoodsQuantityEdit, 4);
            // On the first pass the editor text above is set before this watcher is attached.
            NGSingleLineEditView.setTextWatcher(this.mGoodsQuantityEdit, this.mNameWatcher);
            NGSingleLineEditView.setTitle(this.mGoodsQuantityEdit, "售卖量≥");
            NGSingleLineEditView.setUnitText(this.mGoodsQuantityEdit, "份");
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base constructor got a count of 0, so no
        // field change ever triggers a rebind.
        return false;
    }

    static {
        // Maps these three view ids to slots 4, 5 and 6 of the array the private constructor
        // reads.
        sViewsWithIds.put(AppResources.ViewIds.ng_rule_position, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_rule_delete, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_bargain_goods_list, 6);
    }
}
