/*
 * Binds a price view whose title shows the title of a TimeIntervalDishItem. The garbageIcon and
 * the price RecyclerView are only located, so their handlers and content are set elsewhere.
 * setModel sets bit 0x1 and invalidateAll sets 0x2. Each pass snapshots and clears both bits under
 * the instance lock before rewriting the title.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;

public class TimeMultiPriceViewBinding extends TimeMultiPriceViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_garbage, 2);
        // Both id-mapped views carry no expressions and land in slots 2 and 3.
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_time_multi_price_rcv, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TimeMultiPriceViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the title and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private TimeMultiPriceViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as garbageIcon, slot 1 as titleText and slot 3 as priceList, matching
        // the base constructor's order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[3]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Only the title carries an expression, so only it and the root lose their mapping tags.
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so the title is written in the first pass even before
            // any model is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable TimeIntervalDishItem model) {
        // Written before flagging so the scheduled pass sees the new model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelTitle = null;
        TimeIntervalDishItem model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // With a null model the title is set to null, which clears it.
                modelTitle = model.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Model fields are not observed, so edits inside the same item appear only after setModel
        // or invalidateAll.
        return false;
    }

}
