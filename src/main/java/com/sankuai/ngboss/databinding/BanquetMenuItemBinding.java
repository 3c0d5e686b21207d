/*
 * Binds one banquet menu row: the name and description text, plus two tags whose visibility comes
 * from the item's sale status and org type. setItem stores the item and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings clears the bits under the lock and, when either bit is
 * set, recomputes all four view values from the item at once. A null item blanks both texts and
 * hides both tags, because missing numbers unbox to 0.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuItemTO;

public class BanquetMenuItemBinding extends BanquetMenuItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title container, arrow and two dividers have ids but no expressions. They fill slots
        // 5 to 8 of the 9-slot array, while the bound views use slots 1 to 4 and the root uses 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_banquet_menu_title_container, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_banquet_menu_arrow, 6);
        sViewsWithIds.put(AppResources.ViewIds.line, 7);
        sViewsWithIds.put(AppResources.ViewIds.line_fat, 8);
    }

    /**
     * Bits: 1 means the item changed and 2 means a full refresh; executeBindings tests both with
     * mask 3.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public BanquetMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BanquetMenuItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (View) bindings[7]
                , (View) bindings[8]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.descriptionText.setTag(null);
        this.orgTypeTag.setTag(null);
        this.saleStatusTag.setTag(null);
        this.banquetNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setItem(@Nullable BanquetMenuItemTO item) {
        this.item = item;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BanquetMenuItemTO item = this.item;
        Integer itemSaleStatus = null;
        String itemDescription = null;
        // These defaults apply only when mask 3 is clear, and in that case nothing is written to
        // the views.
        int orgTypeVisibility = View.VISIBLE;
        String itemBanquetName;
        int saleStatusVisibility;

        if ((dirtyFlags & 3L) != 0L) {
            Integer itemOrgType;
            if (item != null) {
                itemSaleStatus = item.getSaleStatus();
                itemDescription = item.getMenuDescription();
                itemOrgType = item.getOrgType();
                itemBanquetName = item.getBanquetName();
            } else {
                itemBanquetName = null;
                itemDescription = null;
                itemOrgType = null;
            }
            // safeUnbox turns null into 0, so a missing value never matches. Example: status 1
            // shows the sale tag (VISIBLE); status null or 3 gives GONE.
            boolean saleStatusIsOne = ViewDataBinding.safeUnbox(itemSaleStatus) == 1;
            // Example: org type 2 shows orgTypeTag, while org type null (unboxed to 0) or 1 hides
            // it.
            boolean orgTypeIsTwo = ViewDataBinding.safeUnbox(itemOrgType) == 2;
            if ((dirtyFlags & 3L) != 0L) {
                if (saleStatusIsOne) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (orgTypeIsTwo) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (saleStatusIsOne) {
                saleStatusVisibility = View.VISIBLE;
            } else {
                saleStatusVisibility = View.GONE;
            }
            if (!orgTypeIsTwo) {
                orgTypeVisibility = View.GONE;
            }
        } else {
            itemBanquetName = null;
            saleStatusVisibility = View.VISIBLE;
        }
        // All four views are written together. The binding observes no fields of the item, so
        // later changes inside the same item show up only after setItem or invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            this.orgTypeTag.setVisibility(orgTypeVisibility);
            this.saleStatusTag.setVisibility(saleStatusVisibility);
            TextViewBindingAdapter.setText(this.banquetNameText, itemBanquetName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
