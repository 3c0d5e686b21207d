/*
 * Binds one discounted dish row. A DiscountDishItem set through setDishItem supplies the name,
 * spec, code and extra text, two visibility values, and a price string taken from its
 * DishExtensionInfoTO. Setters and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and rewrites the
 * views only when bit 0x1 (item changed) or 0x2 (full refresh) is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.DiscountDishItem;

public class DishDiscountItemBinding extends DishDiscountItemBindingBase  {

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots after the bound ones: 6
        // for the row container and 7 for the delete icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_rl_goods_discount_dish_item, 6);
        sViewsWithIds.put(R.id.ng_iv_goods_discount_dish_delete, 7);
    }
    private final RelativeLayout rootLayout;

    public DishDiscountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 5 are the bound text views, and 6 and 7 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    private DishDiscountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched. Each slot is cast to the type
        // the base constructor expects, so the layout and the slot numbers must agree or the cast
        // throws.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                 , (LinearLayout) bindings[6]
                 , (TextView) bindings[2]
                 , (TextView) bindings[5]
                 , (TextView) bindings[1]
                 , (TextView) bindings[4]
                 , (TextView) bindings[3]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the lookup tags on the root and on the five bound text views once they have been
        // found.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.specView.setTag(null);
        this.codeView.setTag(null);
        this.priceView.setTag(null);
        this.extraView.setTag(null);


        // setRootTag ties the root view back to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just the
                // full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDishItem(DiscountDishItem DishItem) {
        // The field is written outside the lock. The bit 0x1 raised afterwards is what makes the
        // next executeBindings read it.
        this.mDishItem = DishItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during binding
            // raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when dishItem is null: both visibilities stay VISIBLE and every
        // text is null, so the row stays shown with blank texts.
        int dishItemExtraVisibility = View.VISIBLE;
        java.lang.String dishItemCode = null;
        java.lang.String dishItemExtra = null;
        int dishItemNameVisibility = View.VISIBLE;
        java.lang.String dishItemSpec = null;
        DiscountDishItem dishItem = mDishItem;
        DishExtensionInfoTO dishItemDishExtensionInfoTO = null;
        java.lang.String dishItemDishExtensionInfoTOPriceStr = null;
        java.lang.String dishItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (dishItem != null) {
                    // read dishItem.extraVisibility
                    dishItemExtraVisibility = dishItem.getExtraVisibility();
                    // read dishItem.dishExtensionInfoTO
                    dishItemDishExtensionInfoTO = dishItem.getDishExtensionInfoTO();
                    // read dishItem.nameVisibility
                    dishItemNameVisibility = dishItem.getNameVisibility();
                    // read dishItem.code
                    dishItemCode = dishItem.getCode();
                    // read dishItem.extra
                    dishItemExtra = dishItem.getExtra();
                    // read dishItem.spec
                    dishItemSpec = dishItem.getSpec();
                    // read dishItem.name
                    dishItemName = dishItem.getName();
                }


                // Checked separately because an item can exist without extension info, in which
                // case the price view gets null. Example: an item with a name whose
                // getDishExtensionInfoTO() returns null shows the name and a blank price.
                if (dishItemDishExtensionInfoTO != null) {
                    // read dishItem.dishExtensionInfoTO.priceStr
                    dishItemDishExtensionInfoTOPriceStr = dishItemDishExtensionInfoTO.getPriceStr();
                }
        }
        // Uses the same mask as the reads above, so the flags taken at the start decide both the
        // reads and the writes.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dishItemName);
            this.nameView.setVisibility(dishItemNameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specView, dishItemSpec);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, dishItemCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dishItemDishExtensionInfoTOPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, dishItemExtra);
            this.extraView.setVisibility(dishItemExtraVisibility);
        }
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
