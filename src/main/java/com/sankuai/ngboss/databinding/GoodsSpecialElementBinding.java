/*
 * Binds a goods special-price rule and its lookup maps onto one row's views. Each setter stores
 * its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits, recomputes only the texts and visibilities whose inputs changed, and writes
 * them to the views. Bits 0x1, 0x2, 0x4 and 0x8 stand for the dish map, the rule, the helper and
 * the SKU map, and 0x10 for a full refresh; higher bits are set only inside executeBindings, from
 * the branch a condition took. The discount price field is two-way, and edits flow back into the
 * rule through goodsDiscountPriceAttrChanged.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialElementRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial.GoodsSpecialDisplayHelper;
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder;

import java.util.HashMap;

public class GoodsSpecialElementBinding extends GoodsSpecialElementBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 of the bindings array are filled by looking up these two view ids; slots 0 to
     * 6 come from views located through their layout binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_dish_name, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_goods_special_delete, 8);
    }

    private final RelativeLayout rootLayout;
    private final TextView goodsTypeLabel;

    /**
     * Starts with every bit set, so a pending check made before construction ends reports work;
     * invalidateAll in the constructor then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public GoodsSpecialElementBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots, and the private constructor casts each slot by position,
        // so slot numbers and view types must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GoodsSpecialElementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered; all four variables are plain fields tracked
        // only through dirty bits.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tags were only needed to locate these views during mapBindings and are reset
        // to null once the views are held in fields.
        this.rootLayout.setTag(null);
        this.goodsTypeLabel = (TextView) bindings[2];
        this.goodsTypeLabel.setTag(null);
        this.helperText.setTag(null);
        this.comboGoodsPriceText.setTag(null);
        this.goodsNameText.setTag(null);
        this.goodsDiscountPriceEdit.setTag(null);
        this.statusDescriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets a value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is not used by any setter, but every mask in executeBindings includes it,
                // so a full refresh recomputes all views and installs the text watcher.
                mDirtyFlags = 0x10L;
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
    public void setDishExtensionInfos(HashMap<Long, DishExtensionInfoTO> DishExtensionInfos) {
        // The field is written before the dirty bit is set, so the bind that follows reads the new
        // map; notifyPropertyChanged also informs any observers of this binding.
        this.dishExtensionInfos = DishExtensionInfos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dishExtensionInfos);
        super.requestRebind();
    }
    @Override
    public void setGoodsSpecialElementRule(GoodsSpecialElementRuleTO GoodsSpecialElementRule) {
        // Bit 0x2 is part of every mask below, because the rule drives the type label, prices,
        // names, status line, helper text and discount field.
        this.goodsSpecialElementRule = GoodsSpecialElementRule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goodsSpecialElementRule);
        super.requestRebind();
    }
    @Override
    public void setGoodsSpecialHelper(GoodsSpecialDisplayHelper GoodsSpecialHelper) {
        // Bit 0x4 appears only in mask 0x1f, so among the view writes a new helper updates just
        // the helper text and its visibility.
        this.goodsSpecialHelper = GoodsSpecialHelper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.goodsSpecialHelper);
        super.requestRebind();
    }
    @Override
    public void setSkuExtensionInfos(HashMap<Long, DishExtensionInfoTO> SkuExtensionInfos) {
        // The SKU map (0x8) feeds the status line through mask 0x1a, the goods price and name
        // through mask 0x1b, and the helper text.
        this.skuExtensionInfos = SkuExtensionInfos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.skuExtensionInfos);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter that runs concurrently
            // either lands before the snapshot or leaves bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HashMap<Long, DishExtensionInfoTO> dishExtensionInfos = this.dishExtensionInfos;
        GoodsSpecialElementRuleTO goodsSpecialElementRule = this.goodsSpecialElementRule;
        GoodsSpecialDisplayHelper goodsSpecialHelper = this.goodsSpecialHelper;
        HashMap<Long, DishExtensionInfoTO> skuExtensionInfos = this.skuExtensionInfos;
        boolean comboIdIsNull = false;
        int goodsTypeVisibility;
        String goodsDiscountPrice;
        String helperTextValue;
        int helperTextVisibility;
        String statusDescriptionValue;
        int statusDescriptionVisibility;

        // 0x1f covers the four input bits plus the full-refresh bit, so any change enters this
        // block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Defaults to GONE, so the status line stays hidden unless isSaleable
            // returns true
            statusDescriptionVisibility = View.GONE;
            // 0x13 means the dish map, the rule or a full refresh changed; these are the only
            // inputs of the goods type label.
            long goodsTypeDirty = dirtyFlags & 0x13L;
            if (goodsTypeDirty != 0) {
                boolean goodsTypeVisible;
                if (goodsSpecialElementRule != null) {
                    goodsTypeVisible = goodsSpecialElementRule.getGoodsTypeVisibility(dishExtensionInfos);
                } else {
                    goodsTypeVisible = false;
                }
                if (goodsTypeDirty != 0) {
                    if (goodsTypeVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // A null rule gives GONE; for example, a rule whose getGoodsTypeVisibility returns
                // true for the current dish map gives VISIBLE.
                goodsTypeVisibility = goodsTypeVisible ? View.VISIBLE : View.GONE;
            } else {
                // This fallback is never applied, because the label is written only under the same
                // mask 0x13.
                goodsTypeVisibility = View.VISIBLE;
            }
            // Only a rule change or a full refresh (0x12) reads the discount price again; a null
            // rule puts null into the edit field.
            goodsDiscountPrice = (dirtyFlags & 0x12L) != 0 && goodsSpecialElementRule != null
                    ? goodsSpecialElementRule.getGoodsDiscountPrice() : null;
            long statusDescriptionDirty = dirtyFlags & 0x1aL;
            if (statusDescriptionDirty != 0) {
                // When the rule is null, null is handed to toLong together with the 0L default.
                long skuId = BooleanUtils.toLong(goodsSpecialElementRule != null ? goodsSpecialElementRule.getSkuId() : null, 0L);
                statusDescriptionValue = PromotionItemBuilder.statusDescription(skuId, skuExtensionInfos);
                // isSaleable alone decides the status line's visibility: true shows it, and false
                // leaves the GONE default set above.
                boolean statusDescriptionVisible = PromotionItemBuilder.isSaleable(skuId, skuExtensionInfos);
                if (statusDescriptionDirty != 0) {
                    if (statusDescriptionVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (statusDescriptionVisible) {
                    statusDescriptionVisibility = View.VISIBLE;
                }
            } else {
                statusDescriptionValue = null;
                statusDescriptionVisibility = View.VISIBLE;
            }
            // 0x1b means the dish map, rule, SKU map or a full refresh changed; the combo check
            // here chooses which price and name pair gets fetched.
            long comboIdDirty = dirtyFlags & 0x1bL;
            if (comboIdDirty != 0) {
                // A null rule counts as having no combo id, so the goods branch is taken and,
                // because the lookups below also need a rule, both texts end up null.
                comboIdIsNull = (goodsSpecialElementRule != null ? goodsSpecialElementRule.getComboId() : null) == null;
                if (comboIdDirty != 0) {
                    // No combo id sets 0x40 and 0x1000 (goods price and name), and a combo id sets
                    // 0x20 and 0x800 (combo price and name); these bits gate the four lookups
                    // after this block.
                    if (comboIdIsNull) {
                        dirtyFlags |= 0x40L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L;
                    }
                }
            } else {
                comboIdIsNull = false;
            }
            // A null helper leaves the text null and the visibility at View.VISIBLE
            if (goodsSpecialHelper != null) {
                // Both helper results take all three inputs, so they are recomputed together
                // whenever any input changes.
                helperTextValue = goodsSpecialHelper.getHelperText(goodsSpecialElementRule, skuExtensionInfos, dishExtensionInfos);
                helperTextVisibility = goodsSpecialHelper.getHelperVisibility(goodsSpecialElementRule, skuExtensionInfos, dishExtensionInfos);
            } else {
                helperTextValue = null;
                helperTextVisibility = View.VISIBLE;
            }
        } else {
            helperTextValue = null;
            goodsDiscountPrice = null;
            statusDescriptionValue = null;
            helperTextVisibility = View.VISIBLE;
            statusDescriptionVisibility = View.VISIBLE;
            goodsTypeVisibility = View.VISIBLE;
        }
        // Each lookup runs only when its branch bit was set above, so each bind fetches just one
        // price and one name.
        String comboGoodsPrice = (dirtyFlags & 0x20L) != 0 && goodsSpecialElementRule != null
                ? goodsSpecialElementRule.getComboGoodsPrice(dishExtensionInfos) : null;
        String goodsPrice = (dirtyFlags & 0x40L) != 0 && goodsSpecialElementRule != null
                ? goodsSpecialElementRule.getGoodsPrice(skuExtensionInfos) : null;
        String goodsName = (dirtyFlags & 0x1000L) != 0 && goodsSpecialElementRule != null
                ? goodsSpecialElementRule.getGoodsName(skuExtensionInfos) : null;
        String comboGoodsName = (dirtyFlags & 0x800L) != 0 && goodsSpecialElementRule != null
                ? goodsSpecialElementRule.getComboGoodsName(dishExtensionInfos) : null;
        // Same mask as the combo check, so priceText and nameText are chosen only when
        // comboIdIsNull was freshly computed.
        long priceAndNameDirty = dirtyFlags & 0x1bL;
        String priceText;
        String nameText;
        if (priceAndNameDirty != 0) {
            // Goods without a combo show their own price and name, combo goods the combo's
            priceText = comboIdIsNull ? goodsPrice : comboGoodsPrice;
            nameText = comboIdIsNull ? goodsName : comboGoodsName;
        } else {
            priceText = null;
            nameText = null;
        }
        // Each view write is gated by the mask its value was computed under, so views whose inputs
        // did not change are left untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            this.goodsTypeLabel.setVisibility(goodsTypeVisibility);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            TextViewBindingAdapter.setText(this.helperText, helperTextValue);
            this.helperText.setVisibility(helperTextVisibility);
        }
        if (priceAndNameDirty != 0) {
            TextViewBindingAdapter.setText(this.comboGoodsPriceText, priceText);
            TextViewBindingAdapter.setText(this.goodsNameText, nameText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.goodsDiscountPriceEdit, goodsDiscountPrice);
        }
        // The watcher is attached only under the full-refresh bit, which is set at construction
        // and by invalidateAll; the listener reads the rule field each time it fires, so a later
        // setGoodsSpecialElementRule needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.goodsDiscountPriceEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, goodsDiscountPriceAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Mask 0x1a covers the SKU map, the rule and a full refresh, the same inputs used for
            // the status text and its visibility.
            TextViewBindingAdapter.setText(this.statusDescriptionText, statusDescriptionValue);
            this.statusDescriptionText.setVisibility(statusDescriptionVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Writes the edited discount price back to the rule
    private InverseBindingListener goodsDiscountPriceAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String goodsDiscountPrice = TextViewBindingAdapter.getTextString(GoodsSpecialElementBinding.this.goodsDiscountPriceEdit);
            // The rule field is read when the edit happens, so the text goes to whichever rule is
            // set at that moment, and is dropped when none is set. No dirty bit is set here, so
            // typing does not trigger a rebind that rewrites the field.
            GoodsSpecialElementRuleTO rule = GoodsSpecialElementBinding.this.goodsSpecialElementRule;
            if (rule != null) {
                rule.setGoodsDiscountPrice(goodsDiscountPrice);
            }
        }
    };
}
