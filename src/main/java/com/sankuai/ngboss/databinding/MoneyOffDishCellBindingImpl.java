/*
 * Writes a dish rule row into the money-off dish cell views. Each setter stores its input, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock,
 * reads the dish from the rule model and passes its id with the extension map to
 * PromotionItemBuilder. It then sets the name, price, tag and stock texts and the tag and stock
 * visibility. Bit 0x1 stands for ruleModel, 0x2 for dishExtensionInfos and 0x4 for a full
 * invalidation.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.RuleDishItem;
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder;

import java.util.HashMap;

public class MoneyOffDishCellBindingImpl extends MoneyOffDishCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 5 of the bindings array holds the delete icon, which has an id but no bound value;
        // indices 0 to 4 hold the root and the four text views.
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_delete, 5);
    }
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long dirtyFlags = -1L;
    public MoneyOffDishCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one slot for each of indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoneyOffDishCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the current inputs even while both are still
        // null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes both the 0x5 and the 0x7 checks in executeBindings, so every view
            // is rewritten.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one for a single input, means a bind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRuleModel(RuleDishItem ruleModel) {
        this.ruleModel = ruleModel;
        synchronized(this) {
            // 0x1 passes both the 0x5 and the 0x7 checks, because the dish gives the name and
            // price as well as the id used for the status lookups.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ruleModel);
        super.requestRebind();
    }
    @Override
    public void setDishExtensionInfos(HashMap<Long, DishExtensionInfoTO> dishExtensionInfos) {
        this.dishExtensionInfos = dishExtensionInfos;
        synchronized(this) {
            // 0x2 passes only the 0x7 check, so a new map updates the tag and stock views and
            // leaves the name and price as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dishExtensionInfos);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter that runs during the bind
        // sets fresh bits and triggers another bind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local copies keep one consistent pair of inputs for the whole pass, even if a setter
        // replaces a field meanwhile.
        RuleDishItem ruleModel = this.ruleModel;
        java.util.HashMap<Long, DishExtensionInfoTO> dishExtensionInfos = this.dishExtensionInfos;

        java.lang.String ruleModelDishNameWithSpec = null;
        java.lang.String dishExtensionInfosGetDishStatusStatusDescriptionDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishLongWrapperLong0L = null;
        DishExtensionInfoTO ruleModelDish = null;
        boolean dishExtensionInfosGetDishClassIsPriceChangeModel = false;
        int dishExtensionInfosGetDishClassIsPriceChangeDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishIntModelViewGONE = View.VISIBLE;
        java.lang.String dishExtensionInfosGetDishPriceLongVALUE2 = null;
        long dishExtensionInfosGetIdDishExtensionInfos = 0;
        boolean dishExtensionInfosIsSaleableModel = false;
        int dishExtensionInfosIsSaleableDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishIntModelViewGONE = View.VISIBLE;
        java.lang.String dishExtensionInfosGetDishStatusStatusLabelDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishLongWrapperLong0L = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (ruleModel != null) {
                ruleModelDish = ruleModel.getDish();
            }

            // With a null rule model or a null dish, the value handed to orDefault is 0L, and the
            // lookups below run for that id.
            dishExtensionInfosGetIdDishExtensionInfos = BooleanUtils.orDefault(Long.valueOf((ruleModelDish != null) ? ruleModelDish.getId() : 0L), 0L);

            dishExtensionInfosGetDishClassIsPriceChangeModel = PromotionItemBuilder.isPriceChangeable(dishExtensionInfosGetIdDishExtensionInfos, dishExtensionInfos);
            dishExtensionInfosGetDishStatusStatusDescriptionDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishLongWrapperLong0L = PromotionItemBuilder.statusDescription(dishExtensionInfosGetIdDishExtensionInfos, dishExtensionInfos);
            dishExtensionInfosGetDishStatusStatusLabelDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishLongWrapperLong0L = PromotionItemBuilder.statusLabel(dishExtensionInfosGetIdDishExtensionInfos, dishExtensionInfos);
            dishExtensionInfosIsSaleableModel = PromotionItemBuilder.isSaleable(dishExtensionInfosGetIdDishExtensionInfos, dishExtensionInfos);
            if((dirtyFlags & 0x7L) != 0) {
                if(dishExtensionInfosGetDishClassIsPriceChangeModel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dishExtensionInfosIsSaleableModel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // true shows a view and false sets it to GONE, which removes it from the layout; when
            // isPriceChangeable is false, tagText disappears and leaves no gap.
            dishExtensionInfosGetDishClassIsPriceChangeDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishIntModelViewGONE = ((dishExtensionInfosGetDishClassIsPriceChangeModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            dishExtensionInfosIsSaleableDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishIntModelViewGONE = ((dishExtensionInfosIsSaleableModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // The name and price depend only on the dish, so they are read when the rule model changed
        // or everything was invalidated; with a null dish both stay null.
        if ((dirtyFlags & 5L) != 0) {

                if (ruleModelDish != null) {
                    dishExtensionInfosGetDishPriceLongVALUE2 = ruleModelDish.getPriceStr();
                    ruleModelDishNameWithSpec = ruleModelDish.getNameWithSpec();
                }
        }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null text clears the name or price view.
            TextViewBindingAdapter.setText(this.nameText, ruleModelDishNameWithSpec);
            TextViewBindingAdapter.setText(this.priceText, dishExtensionInfosGetDishPriceLongVALUE2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The tag view shows the status label and the stock view the status description; a
            // separate check decides the visibility of each.
            TextViewBindingAdapter.setText(this.tagText, dishExtensionInfosGetDishStatusStatusLabelDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishLongWrapperLong0L);
            this.tagText.setVisibility(dishExtensionInfosGetDishClassIsPriceChangeDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishIntModelViewGONE);
            TextViewBindingAdapter.setText(this.stockText, dishExtensionInfosGetDishStatusStatusDescriptionDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishLongWrapperLong0L);
            this.stockText.setVisibility(dishExtensionInfosIsSaleableDishExtensionInfosGetIdDishExtensionInfosModelGetDishDishIntModelViewGONE);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The binding observes no fields of its inputs, so only the setters trigger a rebind.
            return false;
    }
}
