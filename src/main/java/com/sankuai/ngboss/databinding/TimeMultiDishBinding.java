/*
 * Binds a dish price header. The model's dish name goes into the title, while the price
 * RecyclerView is only located and its content is set elsewhere. setModel sets bit 0x1 and
 * invalidateAll sets 0x2, and either bit makes the next pass rewrite the title.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;

public class TimeMultiDishBinding extends TimeMultiDishBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The price list has no binding expression, so it is found by id into slot 2.
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_other_price, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TimeMultiDishBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, the title in 1 and the list in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TimeMultiDishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1 becomes titleText and slot 2 priceList.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit, set by the constructor so the first pass fills the title.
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
    public void setModel(@Nullable DishPriceData model) {
        // Stored before flagging so the pass reads the new model.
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
            // Snapshot and clear under the lock, so a later setModel schedules its own pass.
            this.dirtyFlags = 0;
        }
        DishPriceData model = this.model;
        String modelDishName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // A null model leaves modelDishName null, which clears the title.
                modelDishName = model.getDishName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelDishName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model's own fields are not observed, so a change inside the same DishPriceData
        // appears only after setModel or invalidateAll.
        return false;
    }

}
