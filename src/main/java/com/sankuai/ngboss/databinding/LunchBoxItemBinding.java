/*
 * Binds a LunchBoxItem and a click listener to one row: name, price, content and label text, the
 * label's visibility, and the row's click handler. setLunchBoxItem sets dirty bit 0x1,
 * setClickListener 0x2 and invalidateAll 0x4. executeBindings snapshots and clears the bits, then
 * updates only the views whose inputs changed, using mask 0x5 for item-driven views and 0x6 for
 * the listener.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;

public class LunchBoxItemBinding extends com.sankuai.ngboss.databinding.AbstractLunchBoxItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The arrow view is found by id in slot 5 and is not bound to any value.
        sViewsWithIds.put(R.id.ng_right_arrow, 5);
    }
    // variables
    private long mDirtyFlags = -1L;
    
    
    public LunchBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LunchBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.itemLayout.setTag(null);
        this.labelText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // configuration
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, so a full refresh rewrites the texts, the
                // visibility and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLunchBoxItem(LunchBoxItem LunchBoxItem) {
        this.item = LunchBoxItem;
        synchronized(this) {
            // Example: on a fresh binding flags go from 0x4 to 0x5, which both masks accept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Example: setting only the listener leaves flags at 0x2; 0x2 & 0x5 is 0 and 0x2 & 0x6
            // is 2, so only setOnClickListener runs and the texts are not touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps setter bits that arrive during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String dataMyPrice = null;
        java.lang.String dataLabelContent = null;
        int dataIsLabelVisibleViewVISIBLEViewGONE = View.VISIBLE;
        boolean dataIsLabelVisible = false;
        com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem lunchBoxItem = this.item;
        java.lang.String dataContent = null;
        java.lang.String dataItemName = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x5L) != 0) {
            

            // A null item leaves every string null and isLabelVisible false, so the label is set
            // to GONE and the texts are passed null.
            if (lunchBoxItem != null) {
                // read lunchBoxItem.myPrice
                dataMyPrice = lunchBoxItem.getMyPrice();
                // read lunchBoxItem.isLabelVisible
                dataIsLabelVisible = lunchBoxItem.isLabelVisible();
                // read lunchBoxItem.labelContent
                dataLabelContent = lunchBoxItem.getLabelContent();
                // read lunchBoxItem.content
                dataContent = lunchBoxItem.getContent();
                // read lunchBoxItem.itemName
                dataItemName = lunchBoxItem.getItemName();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsLabelVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read lunchBoxItem.isLabelVisible ? View.VISIBLE : View.GONE
                dataIsLabelVisibleViewVISIBLEViewGONE = ((dataIsLabelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is applied even when it is null, which passes null to setOnClickListener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, dataLabelContent);
            // A hidden label gets GONE rather than INVISIBLE, so it takes no space in the row.
            this.labelText.setVisibility(dataIsLabelVisibleViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dataMyPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContent);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist (count 0), so field changes are never handled.
        switch (localFieldId) {
        }
        return false;
    }
}
