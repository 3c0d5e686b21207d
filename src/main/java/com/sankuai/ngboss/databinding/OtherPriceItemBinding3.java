/*
 * Binds one OtherPriceItemVO to a title TextView and a price EditText, and copies price edits back
 * into the item. setOtherPriceItem sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears these bits under the lock and pushes the title and price text when either is
 * set; it attaches the inverse text watcher only on the full rebind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

public class OtherPriceItemBinding3 extends OtherPriceItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No views are looked up by id, so mapBindings fills all three slots from binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;

    /**
     * Runs after each price edit, copying the EditText's text into setPriceText. Nothing happens
     * while no item is bound.
     */
    private InverseBindingListener priceChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textPrice = TextViewBindingAdapter.getTextString(OtherPriceItemBinding3.this.priceView);
            OtherPriceItemVO otherPriceItemVO = OtherPriceItemBinding3.this.otherPriceItem;
            boolean otherPriceItemJavaLangObjectNull = (otherPriceItemVO) != (null);
            if (otherPriceItemJavaLangObjectNull) {
                otherPriceItemVO.setPriceText(textPrice);
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    private OtherPriceItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public OtherPriceItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits; a pending 0x1 is not lost, because the text block also runs for
            // 0x2.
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
    public void setOtherPriceItem(OtherPriceItemVO OtherPriceItem) {
        // Notifies BR.item, not a name taken from the setter. A null item leaves both texts null,
        // which clears the views.
        this.otherPriceItem = OtherPriceItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits made to the item elsewhere show only after
        // setOtherPriceItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter called mid-pass schedules a fresh
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OtherPriceItemVO otherPriceItem = this.otherPriceItem;

        {
            String odElemNamePriceText = null;
            String odElemPriceText = null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (otherPriceItem != null) {
                    odElemNamePriceText = otherPriceItem.getTitle();
                    odElemPriceText = otherPriceItem.getPriceText();
                }
            }
            // TextViewBindingAdapter.setText leaves text that already matches untouched, so
            // pushing back the price just typed does not re-fire the watcher.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, odElemNamePriceText);
                TextViewBindingAdapter.setText(this.priceView, odElemPriceText);
            }
            if ((dirtyFlags & 0x2L) != 0) {
                // the inverse listener is attached only once, on the full rebind
                TextViewBindingAdapter.setTextWatcher(this.priceView, (TextViewBindingAdapter.BeforeTextChanged) null,
                        (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                        priceChangeListener);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): otherPriceItem
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
