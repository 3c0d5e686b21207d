/*
 * Binds an OtherPriceItemVO to a price row in both directions: executeBindings copies the item's
 * title and price text into the title and price edit, and a watcher on the edit writes typed text
 * back through setPriceText. Dirty bits choose the work: setItem sets 0x1, invalidateAll sets 0x2,
 * and each pass reads and clears them under the object's lock. The constructor ends with
 * invalidateAll, so the first pass also attaches the watcher.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

public class OtherPriceItemBindingImpl2 extends OtherPriceItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the unit and divider views are found by id, at slots 3 and 4. Slots 1 and 2, the
        // title and price edit, come from the layout's binding tags, which the constructor clears.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_sale_price_unit, 3);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_seg_line, 4);
    }
    
    /**
     * Runs on each edit of priceEdit; if no item is set, the text is not stored anywhere.
     */
    private android.databinding.InverseBindingListener priceTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String priceDigitStr =
                android.databinding.adapters.TextViewBindingAdapter.getTextString(priceEdit);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            OtherPriceItemVO item = OtherPriceItemBindingImpl2.this.item;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setPriceText(priceDigitStr);
            }
        }
    };
        private final RelativeLayout rootLayout;

    private  long dirtyFlags = -1;
    
    private OtherPriceItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, 
                                       Object[] objects) {
        super(bindingComponent, root, 0
              , (TextView) objects[1]
              , (EditText) objects[2]
              , (TextView) objects[3]
              , (View) objects[4]
              );
            this.title.setTag(null);
            this.priceEdit.setTag(null);
            this.rootLayout = (RelativeLayout) objects[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    public OtherPriceItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside both masks tested in executeBindings, so the next pass sets the
                // texts and attaches the watcher again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
        }

    
    @Override
    public void setItem(OtherPriceItemVO Item) {
        // The field is assigned before the flag is set, so the pass that requestRebind triggers
        // sees the new item; notifyPropertyChanged reports BR.item to callbacks registered on this
        // binding.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means that a setter running after this point
            // sets its bit again and requests another pass, so no change is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        OtherPriceItemVO item = this.item;
        // item.getPriceText()
        String itemGetPriceText = null;
        // item.getTitle()
        String itemGetTitle = null;
        // item != null
        boolean itemJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            // A null item leaves both strings null, so the title and price edit receive null
            // rather than keeping their old text. Example: setItem(null) sets 0x1, 0x1 & 0x3 is
            // non-zero, and both setText calls get null.
            if (itemJavaLangObjectNull) {
                itemGetPriceText = item.getPriceText();
                itemGetTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, itemGetPriceText);
        }
        // Only invalidateAll sets 0x2, so setItem alone (flags 0x1) refreshes the texts without
        // attaching the watcher again.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceTextWatcher);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
