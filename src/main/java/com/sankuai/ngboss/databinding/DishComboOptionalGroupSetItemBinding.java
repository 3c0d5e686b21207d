/*
 * Binds one DishComboSkuTO to a list row: the SKU name goes into a text view and its default and
 * required flags drive two radio buttons. setItem records the change as dirty bit 0x1 and asks for
 * a rebind. executeBindings later takes and clears the dirty bits under the object lock, reads the
 * three values from the item and pushes them into the views. The constructor ends with
 * invalidateAll, so the first pass always runs as a full bind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DishComboOptionalGroupSetItemBinding extends DishComboOptionalGroupSetItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the radio group is located by view id, and it lands in slot 4; slots 0 to 3 are
        // filled from layout tags, which the constructor then clears.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_rg_dish_combo_optional_setting, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    // 0x1: item, 0x2: all bindings
    private long dirtyFlags = -1L;

    public DishComboOptionalGroupSetItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of slots: root, name text, the two radio buttons and the radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DishComboOptionalGroupSetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.mainfeature.dish.combo.view.SingleRadioButton) bindings[3]
            , (com.sankuai.ngboss.mainfeature.dish.combo.view.SingleRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.defaultSkuButton.setTag(null);
        this.requiredSkuButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough for a full pass, because every mask tested in executeBindings
            // includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }


    @Override
    public void setItem(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO item) {
        this.item = item;
        synchronized(this) {
            // OR keeps any pending full invalidation instead of overwriting it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setItem that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String skuName = null;
        boolean requiredSkuBoolean = false;
        boolean defaultSkuBoolean = false;
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO item = this.item;

        // Mask 0x3 matches either a new item or a full pass; both need the same three values.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the row shows empty text and both buttons unchecked, since the
                // defaults stay null and false.
                if (item != null) {
                    // read item.defaultSkuBoolean
                    defaultSkuBoolean = item.getDefaultSkuBoolean();
                    // read item.requiredSkuBoolean
                    requiredSkuBoolean = item.getRequiredSkuBoolean();
                    // read item.skuName
                    skuName = item.getSkuName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skuName);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultSkuButton, defaultSkuBoolean);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.requiredSkuButton, requiredSkuBoolean);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so change notifications never mark this binding dirty.
        return false;
    }

}
