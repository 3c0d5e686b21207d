/*
 * Implements the shop info row binding. The constructor maps eleven slots, hands ten views to the
 * base class, clears their tags and attaches a text watcher to the input. setItem stores an item
 * and schedules a pass, and executeBindings copies each field of the item into the views. The
 * watcher and executeBindings share mItem: typed text flows back into the item, and a later pass
 * leaves the input alone when both texts already match.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.ShopInfoItem;

/**
 * Binds ng_shop_info_item: its views are slots 1 to 10 in the order of the base class's
 * constructor. Setting item (dirty bit 0x1) rebinds the row from it; the input writes what is
 * typed back into the item's content.
 */
public class ShopInfoBindingImpl extends ShopInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 until the constructor's invalidateAll sets it to 0x2. setItem ORs in 0x1, and each pass
     * resets every bit.
     */
    private long mDirtyFlags = -1L;

    public ShopInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 is the root, and 1 to 10 are the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (EditText) bindings[6], (TextView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10]);
        // Clears the layout tags on the root and on each mapped view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        valueInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                ShopInfoItem item = mItem;
                // The isEditable check means that when executeBindings calls setText on a
                // read-only row, the item's content is not overwritten.
                if (item != null && item.isEditable()) {
                    item.setContent(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, which is separate from the item's 0x1. executeBindings does not test
            // bits, so either one causes a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. Any other id returns false, so the caller can tell the
        // variable was not set.
        if (BR.item == variableId) {
            setItem((ShopInfoItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ShopInfoItem item) {
        // Assigned outside the lock; executeBindings copies it inside the lock before reading it.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the new item before the rebind is queued.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ShopInfoItem item;
        synchronized (this) {
            mDirtyFlags = 0;
            item = mItem;
        }
        // With no item, the views keep whatever the previous pass left in them, and the flags are
        // already cleared.
        if (item == null) {
            return;
        }
        titleText.setText(item.getTitle());
        tagText.setText(item.getTagText());
        tagText.setVisibility(item.isTagVisible() ? View.VISIBLE : View.GONE);
        // Only the settlement time row has the help icon.
        boolean settlementRow = item.getTitle().equals(getRoot().getContext().getString(R.string.ng_shop_info_poi_business_settlement_time));
        // The title is compared with the resource string by exact equality, so a title that
        // differs in any character hides the icon.
        helpIcon.setVisibility(settlementRow ? View.VISIBLE : View.GONE);
        // At most one of valueText and valueInput shows. The input shows when the row is editable,
        // the text only when it is not editable and its content is visible, and neither shows when
        // a read-only row hides its content.
        boolean editable = item.isEditable();
        valueText.setText(item.getContent());
        valueText.setMaxLines(item.getMaxLines());
        valueText.setVisibility(!editable && item.isContentVisible() ? View.VISIBLE : View.GONE);
        // Caps typed or pasted text at the item's maximum; with a maximum of 20, a 25-character
        // paste into an empty input keeps its first 20 characters. The filter is set before the
        // setText below, so content longer than the limit is also cut when shown.
        valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
        // Skipping equal text avoids setText, which would move the cursor and fire the watcher,
        // writing the same content back into the item.
        if (!item.getContent().contentEquals(valueInput.getText())) {
            valueInput.setText(item.getContent());
        }
        valueInput.setHint(item.getHint());
        valueInput.setVisibility(editable ? View.VISIBLE : View.GONE);
        unitText.setText(item.getUnit());
        unitText.setVisibility(item.isUnitVisible() ? View.VISIBLE : View.GONE);
        logoView.setVisibility(item.isImageVisible() ? View.VISIBLE : View.GONE);
        arrowIcon.setVisibility(item.isArrowVisible() ? View.VISIBLE : View.GONE);
        tipText.setText(item.getTip());
        tipText.setVisibility(item.isTipVisible() ? View.VISIBLE : View.GONE);
    }
}
