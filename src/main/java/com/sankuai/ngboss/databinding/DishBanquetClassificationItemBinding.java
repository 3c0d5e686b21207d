/*
 * Shows one classification entry: on each binding pass, the label gets the entry's banquet name
 * and the status text a fixed word for enabled or disabled. setItem, or setVariable, stores the
 * entry, sets a dirty bit and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and writes both texts. The row container and checkbox views are only found and
 * exposed; the bindings set nothing on them.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.model.BanquetClassificationTO;

/**
 * Binds ng_dish_banquet_classification_item: a classification row with its name, its enabled tag
 * and the expand checkbox. Dirty bits: 1 item, 2 full refresh.
 */
public class DishBanquetClassificationItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id'd view to its slot in the array that mapBindings fills; slot 0 is left for
        // the root, so the constructor's indices must match these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent_item, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.chbx_level_container, 4);
        sViewsWithIds.put(R.id.chbx_level, 5);
    }

    public final LinearLayout itemContent;
    public final LinearLayout llParentItem;
    public final TextView tvLabel;
    public final TextView tvStatus;
    public final FrameLayout chbxLevelContainer;
    public final CheckBox chbxLevel;
    @Nullable
    protected BanquetClassificationTO item;

    private long mDirtyFlags = -1L;

    public DishBanquetClassificationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DishBanquetClassificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        itemContent = (LinearLayout) bindings[0];
        itemContent.setTag(null);
        llParentItem = (LinearLayout) bindings[1];
        tvLabel = (TextView) bindings[2];
        tvStatus = (TextView) bindings[3];
        chbxLevelContainer = (FrameLayout) bindings[4];
        chbxLevel = (CheckBox) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DishBanquetClassificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_classification_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishBanquetClassificationItemBinding bind(@NonNull View view) {
        return (DishBanquetClassificationItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_banquet_classification_item);
    }

    @Nullable
    public BanquetClassificationTO getItem() {
        return item;
    }

    /**
     * Stores the entry before flagging, so the pass that follows reads the new value; a null entry
     * blanks both texts.
     */
    public void setItem(@Nullable BanquetClassificationTO item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.item is accepted; any other id returns false, and a value of another type throws
        // ClassCastException at the cast.
        if (variableId == BR.item) {
            setItem((BanquetClassificationTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the same entry object show only after setItem or
        // invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After construction the flags are 0x2, so the first pass still
        // runs and, with item null, sets both texts to null; after setItem they are 0x1 and the
        // texts follow the new entry.
        if ((dirtyFlags & 0x3L) != 0) {
            BanquetClassificationTO data = item;
            tvLabel.setText(data != null ? data.getBanquetName() : null);
            // A null entry gives null; otherwise enabled() true picks the first word and false
            // picks the second.
            tvStatus.setText(data == null ? null : data.enabled() ? "启用" : "停用");
        }
    }
}
