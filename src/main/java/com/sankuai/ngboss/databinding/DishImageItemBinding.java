/*
 * Shows one dish object in an image display line: image URL, original image URL, verification
 * data, name, and two text tags derived from the dish type and publish type. setItem stores the
 * dish and sets bit 0x1, and executeBindings then reads every property once and pushes all of
 * them, because bits 0x1 and 0x2 both pass the 0x3 mask. The default image and the centered title
 * are applied only on the initial-bind pass (0x2). Nothing inside the dish is observed, so edits
 * to it show only after setItem or invalidateAll.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.BR;

public class DishImageItemBinding extends com.sankuai.ngboss.databinding.DishImageItemBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no separately identified views, because the single root view in slot 0 is the
        // display line itself.
        sViewsWithIds = null;
    }
    // state
    private long mDirtyFlags = -1;
    public DishImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holds the display line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DishImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView) bindings[0]
            );
        this.displayLineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 makes the next pass apply the default image and
                // centered title again, as well as all item values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 item, 0x2 initial bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO item = this.item;
        java.lang.String itemName = null;
        java.lang.String itemImgUrl = null;
        com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData imageVerifyData = null;
        java.lang.String itemOriginalImgUrl = null;
        java.lang.String itemComboTag = null;
        java.lang.String itemHqTypeTag = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Both stay 0 when the item is null, so the tags are then computed from 0, and a
                // publish type of 0 gives an empty second tag.
                int itemType = 0;
                int itemPublishType = 0;
                if ((item) != (null)) {
                    // read item.getImageVerifyData()
                    imageVerifyData = item.getImageVerifyData();
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getType()
                    itemType = item.getType();
                    // read item.getImgUrl()
                    itemImgUrl = item.getImgUrl();
                    // read item.getPublishType()
                    itemPublishType = item.getPublishType();
                    // read item.getOriginalImgUrl()
                    itemOriginalImgUrl = item.getOriginalImgUrl();
                }

                // read item.getType() == DishType.COMBO.getCode()
                boolean itemTypeIntValueItemTypeDishTypeCOMBO = (itemType) == (com.sankuai.ngboss.mainfeature.dish.model.enums.DishType.COMBO.getCode());
                // read item.getPublishType() == 1
                boolean itemPublishTypeEqualsOne = (itemPublishType) == (1);

                    if ((dirtyFlags & 0x3L) != 0) {
                        if (itemTypeIntValueItemTypeDishTypeCOMBO) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (itemPublishTypeEqualsOne) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                // Example: a dish whose type equals the COMBO code gets the combo tag string from
                // the view's resources, and any other type gets "", so the tag setter receives an
                // empty string rather than null.
                itemComboTag = itemTypeIntValueItemTypeDishTypeCOMBO ? this.displayLineView.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_combo_tag) : "";
                // Only a publish type of exactly 1 yields the second tag; 0, 2 or any other value
                // yields "".
                itemHqTypeTag = itemPublishTypeEqualsOne ? this.displayLineView.getResources().getString(com.sankuai.ngboss.R.string.ng_boss_hq_type) : "";
        }

        // Resource id 0 is passed in the other case, but it is never used, because the setter
        // below runs under the same 0x2 test.
        int defaultImage = (dirtyFlags & 0x2L) != 0 ? com.sankuai.ngboss.R.drawable.ng_dish_icon_upload_default : 0;
        if ((dirtyFlags & 0x2L) != 0) {
            com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView.setDefaultImg(this.displayLineView, defaultImage);
            com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView.setTitleCenterVertical(this.displayLineView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On every item or initial pass these setters run in this order. Null item values are
            // passed through as null, except the two tags, which are at least empty strings.
            com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView.setImg(this.displayLineView, itemImgUrl);
            com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView.setOriginalImgUrl(this.displayLineView, itemOriginalImgUrl);
            com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView.setImageVerifyData(this.displayLineView, imageVerifyData);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTag(this.displayLineView, itemComboTag);
            com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView.setTag2(this.displayLineView, itemHqTypeTag);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.displayLineView, itemName);
        }
    }
}
