/*
 * Fills one dish menu row from a DishItemVO: the dish image, the highlighted price text and the
 * name text. setDishItem stores the item, sets dirty bit 0 and asks for a rebind; the runtime
 * later calls executeBindings, which copies and clears the dirty flags under the object lock,
 * reads the three values and pushes them to the views. The constructor locates seven view slots,
 * clears their binding tags and schedules a first full bind through invalidateAll.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

public class DishMenuItemBinding2 extends DishMenuItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 to 6 to views that carry ids but no bound expression; slots 0 to 3 are found
     * through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ng_rl_dish_menu_item_content, 4);
        sViewsWithIds.put(R.id.ng_lv_dish_menu_item_tag, 5);
        sViewsWithIds.put(R.id.ng_iv_dish_menu_item_link, 6);
    }

    private final RelativeLayout container;

    // bit 0: dishItem changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public DishMenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DishMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[6], (LabelsView) bindings[5],
                (RelativeLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.dishImage.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);

        // The -1 initial value lasts only until here: invalidateAll replaces it with the
        // full-rebind bit, so the row is filled on the first pass even if setDishItem is never
        // called.
        invalidateAll();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setDishItem(DishItemVO dishItem) {
        this.dishItem = dishItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs after this point
            // sets its bit again and triggers another pass, so no update is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishItemVO dishItem = this.dishItem;
        String dishItemName = null;
        String dishItemImgUrl = null;
        String dishItemShowPrice = null;

        // 0x3 is bit 0 or bit 1, so both a new item and a full rebind refresh all three views;
        // with a null item the three values stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dishItem != null) {
                dishItemName = dishItem.getName();
                dishItemImgUrl = dishItem.getImgUrl();
                dishItemShowPrice = dishItem.getShowPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is resolved from the image view's context on every pass and
            // handed to loadImage together with the URL.
            com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils.loadImage(this.dishImage, dishItemImgUrl,
                    AppCompatResources.getDrawable(this.dishImage.getContext(), R.drawable.ng_dish_default));
            com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils.setHighlightedText(this.priceText, dishItemShowPrice);
            TextViewBindingAdapter.setText(this.nameText, dishItemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
