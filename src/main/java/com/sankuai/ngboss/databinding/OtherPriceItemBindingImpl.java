/*
 * Two-way binds an OtherPriceItemVO to a price row. executeBindings copies the title and price
 * text from the item into titleView and priceEdit, and the listener on priceEdit copies edited
 * text back through setPriceText. setItem sets dirty bit 0 and invalidateAll sets bit 1. The
 * listener is attached only when bit 1 is set, so a plain item change does not register it again.
 * Flags are read and cleared under the object lock before any view is touched.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

public class OtherPriceItemBindingImpl extends OtherPriceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the unit label and the separator are mapped by id, into slots 3 and 4. Slots 1 and
        // 2 come from views the layout marks for binding, and the constructor clears their tags.
        sViewsWithIds.put(AppResources.ViewIds.ng_sale_price_unit, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_seg_line, 4);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;
    // Writes the edited price text back into the bound item
    private InverseBindingListener priceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priceTextString = TextViewBindingAdapter.getTextString(priceEdit);
            OtherPriceItemVO item = OtherPriceItemBindingImpl.this.item;
            // The item is read at the moment of the edit, so edits go to whichever item is bound
            // then; if none is bound, the edited text is dropped.
            boolean itemNull = item != null;
            if (itemNull) {
                item.setPriceText(priceTextString);
            }
        }
    };

    public OtherPriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the title, the price edit, the unit label and the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OtherPriceItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (OtherPriceItemBindingImpl.this) {
            // Bit 1 means a full rebind, which also attaches the price watcher in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(OtherPriceItemVO item) {
        this.item = item;
        synchronized (OtherPriceItemBindingImpl.this) {
            // OR keeps a queued full rebind, so the watcher is still attached if invalidateAll
            // came first.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemPriceText = null;
        String itemTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherPriceItemVO item = this.item;

        // bit 0: item changed, bit 1: full rebind
        boolean dirtyFlagsAny0 = (dirtyFlags & 0x3L) != 0;
        boolean itemNull = false;
        // For example, after setItem(null) the flags hold bit 0, both strings stay null, and both
        // views are set to null text, which empties them.
        if (dirtyFlagsAny0) {
            itemNull = item != null;
            if (itemNull) {
                itemTitle = item.getTitle();
                itemPriceText = item.getPriceText();
            }
        }
        if (dirtyFlagsAny0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.priceEdit, itemPriceText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on bit 1. The same listener object is passed on each full rebind, and because
            // it reads the current item at edit time, a row given a new item still writes into the
            // right object.
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null
                    , priceTextWatcher);
        }
    }
}
