/*
 * Fills a combo group's title row from a DishComboGroupTO and a nullable checked flag. The row
 * gets the name, the percent text, a count text such as "(5选2)", a price title, and the visibility
 * of the sale-status layout, the count and the percent. setGroup sets dirty bit 0x1, setChecked
 * sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings takes and clears these bits under
 * the lock and re-evaluates only what changed. It tests mask 0x5 for values that depend only on
 * the group, 0x6 for those that depend only on checked, and 0x7 for the price title, which reads
 * both.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class DishComboGroupTitleBinding extends com.sankuai.ngboss.databinding.DishComboGroupTitleBaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 11 hold views that get no bound expression but are still passed to the parent;
     * slots 1 to 5 hold bound views and slot 0 the root.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Held here rather than in the parent; it only ever receives the price title.
     */
    private final android.widget.TextView priceShowView;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_rl_dish_combo_title, 6);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_ll_dish_combo_group_name, 7);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_tv_dish_combo_group_edit, 8);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_iv_dish_combo_group_error_hint, 9);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_dish_combo_group_error_hint, 10);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_divider_line, 11);
    }

    public DishComboGroupTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root, five bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private DishComboGroupTitleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[10], (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[9], (android.widget.LinearLayout) bindings[7], (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceShowView = (android.widget.TextView) bindings[5];
        this.priceShowView.setTag(null);
        this.saleStatusLayout.setTag(null);
        this.countText.setTag(null);
        this.percentText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside masks 0x5, 0x6 and 0x7, so one full refresh rewrites every
                // bound view.
                mDirtyFlags = 4L;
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
    public void setGroup(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item rather than an id named after the group, so listeners on item are told
        // of the new group.
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Checked has its own bit, so toggling it refreshes only the percent visibility and
            // the price title, not the group texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.checked);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupComboPercentString = null;
        java.lang.String javaLangStringPriceShowTitle = null;
        int groupType = 0;
        java.lang.String groupName = null;
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO group = mGroup;
        java.lang.Boolean checked = mChecked;
        int javaLangBooleanGroup2SaleStatusLayoutAndroidVisibilityAndroidVisibleAndroidVisibilityGone = View.VISIBLE;
        int groupAmount = 0;
        java.lang.String groupTotalAmountGroup2CountTextAndroidStringPrefixGroup2CountTextAndroidStringSuffix = null;
        boolean groupSaleStatus = false;
        int groupTotalAmount = 0;
        int typeFixedValueGroup2CountTextAndroidVisibilityAndroidVisibleAndroidVisibilityGone = View.VISIBLE;
        boolean groupTypeFixedValueBox1 = false;
        // safeUnbox turns a null Checked into false, so a row with no checked value behaves as
        // unchecked.
        boolean checkedBox0 = ViewDataBinding.safeUnbox(checked);
        int javaLangBooleanGroup2PercentTextAndroidVisibilityAndroidVisibleAndroidVisibilityGoneGroupComboPercentString = View.VISIBLE;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null group every read keeps its default: null name and percent, zero
                // amounts, sale status false and type 0.
                if (group != null) {
                    // read group.comboPercentString
                    groupComboPercentString = group.getComboPercentStr();
                    // read group.amount
                    groupAmount = group.getAmount();
                    // read group.saleStatus
                    groupSaleStatus = group.getSaleStatus();
                    // read group.totalAmount
                    groupTotalAmount = group.getTotalAmount();
                    // read group.name
                    groupName = group.getName();
                    // read group.type
                    groupType = group.getType();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(groupSaleStatus) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read group.saleStatus ? View.GONE : View.VISIBLE
                javaLangBooleanGroup2SaleStatusLayoutAndroidVisibilityAndroidVisibleAndroidVisibilityGone = ((groupSaleStatus) ? (View.GONE) : (View.VISIBLE));


                // Builds "(" + totalAmount + "选" + amount + ")". For example, totalAmount 5 and
                // amount 2 give "(5选2)", and a null group gives "(0选0)".
                groupTotalAmountGroup2CountTextAndroidStringPrefixGroup2CountTextAndroidStringSuffix = new java.lang.StringBuilder("(").append(groupTotalAmount).append("选").append(groupAmount).append(")").toString();


                // The count is hidden with GONE only when the group's type equals the FIXED_GROUP
                // value; any other type shows it.
                groupTypeFixedValueBox1 = (groupType) == (com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType.FIXED_GROUP.getValue());
                if((dirtyFlags & 0x5L) != 0) {
                    if(groupTypeFixedValueBox1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read group.type==ComboGroupType.FIXED_GROUP.getValue() ? View.GONE : View.VISIBLE
                typeFixedValueGroup2CountTextAndroidVisibilityAndroidVisibleAndroidVisibilityGone = ((groupTypeFixedValueBox1) ? (View.GONE) : (View.VISIBLE));
            }
            // Checked true sets local bit 0x40 and false sets 0x20; these only record the branch
            // for this pass.
            if ((dirtyFlags & 0x6L) != 0) {
                if(checkedBox0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The price title reads both the group and checked, so it is recomputed when either
            // changes; it stays null when group is null.
            if ((dirtyFlags & 0x7L) != 0) {
                if (group != null) {
                    // read group.getPriceShowTitle(checked)
                    javaLangStringPriceShowTitle = group.getPriceShowTitle(checkedBox0);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read checked ? View.GONE : View.VISIBLE
                javaLangBooleanGroup2PercentTextAndroidVisibilityAndroidVisibleAndroidVisibilityGoneGroupComboPercentString = ((checkedBox0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Tested with mask 0x7 because the title depends on both inputs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceShowView, javaLangStringPriceShowTitle);
        }
        // These views are written only when the group or a full refresh is pending, so a call to
        // setChecked on its own leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.saleStatusLayout.setVisibility(javaLangBooleanGroup2SaleStatusLayoutAndroidVisibilityAndroidVisibleAndroidVisibilityGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, groupTotalAmountGroup2CountTextAndroidStringPrefixGroup2CountTextAndroidStringSuffix);
            this.countText.setVisibility(typeFixedValueGroup2CountTextAndroidVisibilityAndroidVisibleAndroidVisibilityGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, groupComboPercentString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, groupName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Percent visibility follows checked alone, while the percent text itself follows the
            // group.
            this.percentText.setVisibility(javaLangBooleanGroup2PercentTextAndroidVisibilityAndroidVisibleAndroidVisibilityGoneGroupComboPercentString);
        }
    }
}
