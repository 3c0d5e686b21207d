/*
 * Binds one dish list row to a DishItemVO, setting its name, price, image, sale overlay and upload
 * status from the item. The views are found once by mapBindings, and the constructor casts them
 * into the base class fields. setDishItem and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. The views change later in executeBindings, which takes and clears those bits
 * under the object's lock. Bit 0x1 marks a new item and 0x2 a full refresh; every view update here
 * is gated on the 0x3 mask, so either bit rebinds the whole row.
 */
package com.sankuai.ngboss.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.ui.select.NGCheckBox;

public class DishMenuItemBinding extends DishMenuItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array; slots 7 to 13 are views that are looked
     * up for the base class but never set from data here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;
    private final TextView mboundView4;
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        {
            sViewsWithIds.put(AppResources.ViewIds.ng_img_content, 7);
            sViewsWithIds.put(AppResources.ViewIds.ng_rl_dish_menu_item_content, 8);
            sViewsWithIds.put(AppResources.ViewIds.ng_lv_dish_menu_item_tag, 9);
            sViewsWithIds.put(AppResources.ViewIds.ng_rl_dish_menu_item_operation, 10);
            sViewsWithIds.put(AppResources.ViewIds.ng_cb_dish_menu_item_check_status, 11);
            sViewsWithIds.put(AppResources.ViewIds.ng_iv_dish_menu_item_link, 12);
            sViewsWithIds.put(AppResources.ViewIds.ng_add_sub_count, 13);
        }
    }


    public DishMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 14-slot array: tagged bound views in
        // slots 0 to 6 and the sViewsWithIds views in slots 7 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DishMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (AddSubNumberLayout) bindings[13]
                , (NGCheckBox) bindings[11]
                , (View) bindings[2]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[12]
                , (LabelsView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view is captured first and then has its tag cleared, so the tag is no longer
        // held by the binding lookup.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.overlayView.setTag(null);
        this.imageContent.setTag(null);
        this.mImgDish.setTag(null);
        this.mItemPrice.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the row is bound even before setDishItem; with no item the
        // texts and image URL bind as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already passes every 0x3 gate in
                // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so no change can ever need a rebind here.
        return false;
    }

    @Override
    public void setDishItem(DishItemVO dishItem) {
        // The field is written before the dirty bit is set so the next executeBindings pass reads
        // the new item.
        this.dishItem = dishItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dishItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setter running during the pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one item even if setDishItem runs
        // meanwhile.
        DishItemVO dishItem = this.dishItem;
        String dishItemGetImgUrlOrAuditUrl = null;
        String dishItemGetShowPrice = null;
        String dishItemGetName = null;
        boolean dishItemIsAudit = false;
        boolean dishItemIsAuditing = false;
        boolean saleStatusX1 = false;
        // These defaults reach the views only if a dirty bit is set; otherwise the final update
        // block is skipped.
        int dishItemIsAuditViewVisibilityVisibleViewVisibilityGone = View.VISIBLE;
        int uploadStatusTextColor = 0;
        String uploadStatusText = null;
        Drawable placeIconDrawable = null;
        int dishItemIsSaleViewVisibilityVisibleViewVisibilityGone = View.VISIBLE;
        int uploadStatusTextVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean dishItemSelectOrSearchMode = false;
            int dishItemGetSaleStatus = 0;

                // A null item keeps every default (false flags, null strings, sale status 0).
                // Traced, this hides the upload text and the overlay, shows no failed-audit
                // marker, and uses the upload placeholder icon.
                if (dishItem != null) {
                    dishItemGetImgUrlOrAuditUrl = dishItem.getImgUrlOrAuditUrl();
                    dishItemIsAudit = dishItem.isAuditFail();
                    dishItemGetShowPrice = dishItem.getShowPrice();
                    dishItemIsAuditing = dishItem.isAuditing();
                    dishItemGetName = dishItem.getName();
                    dishItemGetSaleStatus = dishItem.getSaleStatus();
                    dishItemSelectOrSearchMode = dishItem.selectOrSearchMode;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dishItemIsAudit) {
                        // Marks the chosen branch in the local copy of the flags only; mDirtyFlags
                        // is not touched.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {

                    if(dishItemIsAuditing) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {

                    if(dishItemSelectOrSearchMode) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }

                // The failed-audit marker view imageContent is shown only when isAuditFail is
                // true.
                dishItemIsAuditViewVisibilityVisibleViewVisibilityGone = dishItemIsAudit ? View.VISIBLE : View.GONE;
                if (dishItemIsAudit) {
                    uploadStatusTextColor = getColorFromResource(mboundView4, AppResources.ColorRes.ng_dish_img_fail);
                } else {
                    uploadStatusTextColor = getColorFromResource(mboundView4, AppResources.ColorRes.NGAssistTextColor);
                }
                // Picks the text only by auditing, uploading or upload fail. Visibility is decided
                // later from auditing or failed, so when neither holds the fail string is set but
                // hidden.
                uploadStatusText = mboundView4.getResources().getString(dishItemIsAuditing
                        ? AppResources.StringRes.ng_image_uploading
                        : AppResources.StringRes.ng_image_upload_fail);
                // Only sale status 1 counts; 0, 2 or any other value leaves saleStatusX1 false.
                saleStatusX1 = dishItemGetSaleStatus == 1;
                Context dishImgContext;
                int placeIconDrawableRes;
                // Both branches read the same context and differ only in the placeholder: the
                // plain radius icon in select or search mode, the upload icon otherwise.
                if (dishItemSelectOrSearchMode) {
                    dishImgContext = mImgDish.getContext();
                    placeIconDrawableRes = AppResources.DrawableRes.ng_dish_default_radius;
                } else {
                    dishImgContext = mImgDish.getContext();
                    placeIconDrawableRes = AppResources.DrawableRes.ng_dish_icon_upload_default_radius;
                }
                placeIconDrawable = AppCompatResources.getDrawable(dishImgContext, placeIconDrawableRes);
            if((dirtyFlags & 0x3L) != 0) {

                    if(saleStatusX1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                boolean dishItemIsSaleDishItemIsSale;
                boolean dishItemIsAuditingOrAuditFail;
                // The overlay shows when the sale status is 1 or the audit failed; for example
                // status 2 with a failed audit gives true and VISIBLE, and status 2 without one
                // gives GONE.
                if (saleStatusX1) {
                    dishItemIsSaleDishItemIsSale = true;
                } else {
                    dishItemIsSaleDishItemIsSale = dishItemIsAudit;
                }
                // The upload status text shows while auditing or after a failure; for example
                // auditing false and failed true gives VISIBLE, with the fail color and the fail
                // string.
                if (dishItemIsAuditing) {
                    dishItemIsAuditingOrAuditFail = true;
                } else {
                    dishItemIsAuditingOrAuditFail = dishItemIsAudit;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dishItemIsSaleDishItemIsSale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dishItemIsAuditingOrAuditFail) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                dishItemIsSaleViewVisibilityVisibleViewVisibilityGone = dishItemIsSaleDishItemIsSale ? View.VISIBLE : View.GONE;
                uploadStatusTextVisibility = dishItemIsAuditingOrAuditFail ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView4.setTextColor(uploadStatusTextColor);
            this.mboundView4.setVisibility(uploadStatusTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, uploadStatusText);
            this.overlayView.setVisibility(dishItemIsSaleViewVisibilityVisibleViewVisibilityGone);
            this.imageContent.setVisibility(dishItemIsAuditViewVisibilityVisibleViewVisibilityGone);
            // Loads the URL from getImgUrlOrAuditUrl into the dish image, using the placeholder
            // drawable picked from select or search mode.
            DishBindingUtils.loadImageWithTransform(this.mImgDish, dishItemGetImgUrlOrAuditUrl, placeIconDrawable, 2);
            // The price goes through DishBindingUtils.setHighlightedText rather than a plain
            // setText.
            DishBindingUtils.setHighlightedText(this.mItemPrice, dishItemGetShowPrice);
            TextViewBindingAdapter.setText(this.nameText, dishItemGetName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dishItem
        flag 1 (0x2L): null
    flag mapping end*/
}
