/*
 * Binds an already inflated RelativeLayout row to a TaxRateTO and copies three of its texts into
 * an NGSingleLineView. setTaxRate stores the object, sets dirty bit 0x1, notifies BR.taxRate
 * listeners and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under this object's monitor. If either bit is set, it reads the rate's text,
 * item code and title and sets them as the line's text, description and title.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

@SuppressWarnings("unchecked")
public class TaxRateLineItemBinding extends LineItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mRootLayout;

    /**
     * Bit 0x1 means taxRate changed; bit 0x2 is the full rebind set by invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public TaxRateLineItemBinding(DataBindingComponent component, View view) {
        // Two slots: the root and the line view. With no id table, the line view is found through
        // the tag on it in the layout.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private TaxRateLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (NGSingleLineView) bindings[1]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the tag used to find the line view during mapping, now that the view is held in
        // lineView.
        this.lineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a taxRate bit set earlier is dropped; the 0x3 test in
            // executeBindings still covers the full rebind.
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
    public void setTaxRate(TaxRateTO taxRate) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mTaxRate = taxRate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the BR.taxRate property before the rebind is requested.
        notifyPropertyChanged(BR.taxRate);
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
            // Copying and zeroing under the lock means a setTaxRate that runs during the rest of
            // this method sets a fresh bit and gets its own rebind. Example: construction leaves
            // 0x2, setTaxRate makes it 0x3, and this copy takes 0x3 while the field goes back to
            // 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String tagString = null;
        String descString = null;
        String taxRateStr = null;
        TaxRateTO taxRate = mTaxRate;
        // Either bit triggers the reads: 0x1 after setTaxRate, 0x2 after invalidateAll. For
        // example 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null rate all three strings stay null, and null is passed to each setter
            // below.
            if (taxRate != null) {
                // read taxRate.taxRateText
                taxRateStr = taxRate.getTaxRateText();
                // read taxRate.taxItemCode
                descString = taxRate.getTaxItemCode();
                // read taxRate.taxRateTitle
                tagString = taxRate.getTaxRateTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as above, so the line's texts are set only when the values were
            // just read or reset to null.
            NGSingleLineView.setDescription(this.lineView, descString);
            NGSingleLineView.setText(this.lineView, taxRateStr);
            NGSingleLineView.setTitle(this.lineView, tagString);
        }
    }
}
