/*
 * Concrete binding that shows an NthDiscountItem as read-only rows: four BrowseSingleLineView rows
 * receive fixed titles and item-derived contents, and a text view receives the item's rule string.
 * Dirty bit 0x1 means the item changed and 0x2 means a full refresh. executeBindings reads the
 * item's getters once per pass, sets row titles only on a full refresh and sets contents on either
 * bit. The last row is hidden when the item reports sameGoods, and its content is one of two fixed
 * strings chosen by getCalRule.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class NthDiscountHeaderItemBindingImpl extends NthDiscountHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_header_description, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView mboundView1;
    @NonNull
    private final com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView mboundView2;
    @NonNull
    private final com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView mboundView3;
    @NonNull
    private final com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView mboundView4;

    public NthDiscountHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6: the root, four rows, the header value text and the ID-mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NthDiscountHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field names differ: headerTitle comes from slot 6 and headerValue from
        // slot 4, while the fourth row field is taken from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView) bindings[5];
        this.mboundView4.setTag(null);
        // headerValue receives text in executeBindings, so its lookup tag is cleared like the
        // rows'; headerTitle is never bound and keeps its tag.
        this.headerValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, yet executeBindings tests 0x3 for the
                // item-derived values, so a full refresh also re-reads the item.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable is named item, so a call with BR.viewModel returns false here.
        if (BR.item == variableId) {
            setViewModel((com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x1 alone skips the fixed-title block on the next pass and refreshes only
            // the item-derived contents.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem viewModel = mViewModel;
        int viewModelSameGoodsViewModelViewGONEViewVISIBLE = View.VISIBLE;
        java.lang.String viewModelGetCommonRule = null;
        boolean viewModelSameGoods = false;
        boolean viewModelCalRule = false;
        java.lang.String viewModelPromotionType = null;
        java.lang.String viewModelDishRuleStr = null;
        java.lang.String viewModelCalRuleJavaLangStringJavaLangStringStringBooleanFalseStringNullableStringToBooleanViewModelGetCalRuleJavaLangStringBooleanFalseUnboxJavaLangBooleanViewModelBooleancal = null;

        // Example: after setViewModel the flags are 0x1, so this block runs while the title block
        // below, which tests 0x2, does not.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every string stays null and both booleans stay false, so the
                // last row stays visible and shows the false-branch string.
                if (viewModel != null) {
                    viewModelDishRuleStr = viewModel.getDishRuleStr();
                    viewModelSameGoods = viewModel.sameGoods();
                    viewModelPromotionType = viewModel.getPromotionType();
                    viewModelGetCommonRule = viewModel.getRuleStr();
                    viewModelCalRule = viewModel.getCalRule();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSameGoods) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelCalRule) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
                // read viewModel.sameGoods ? View.GONE : View.VISIBLE
                viewModelSameGoodsViewModelViewGONEViewVISIBLE = ((viewModelSameGoods) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.calRule ? "是" : "否"
                viewModelCalRuleJavaLangStringJavaLangStringStringBooleanFalseStringNullableStringToBooleanViewModelGetCalRuleJavaLangStringBooleanFalseUnboxJavaLangBooleanViewModelBooleancal = ((viewModelCalRule) ? ("\u662f") : ("\u5426"));
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Titles are constants, so they are set only on a full refresh, which includes the
            // first bind after construction.
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mboundView1, "\u89c4\u5219");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mboundView2, "\u7b2c N \u4efd\u4f18\u60e0\u89c4\u5219");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mboundView3, "\u83dc\u54c1\u89c4\u5219");
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setTitle(this.mboundView4, "\u4ece\u6700\u4f4e\u4ef7\u83dc\u54c1\u4eab\u53d7\u4f18\u60e0");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mboundView2, viewModelPromotionType);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mboundView3, viewModelDishRuleStr);
            // The content is written even while the row is hidden, so the row already holds
            // current text whenever it is visible.
            this.mboundView4.setVisibility(viewModelSameGoodsViewModelViewGONEViewVISIBLE);
            com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView.setContent(this.mboundView4, viewModelCalRuleJavaLangStringJavaLangStringStringBooleanFalseStringNullableStringToBooleanViewModelGetCalRuleJavaLangStringBooleanFalseUnboxJavaLangBooleanViewModelBooleancal);
            // headerValue goes through the library text adapter; the rows use static setters on
            // BrowseSingleLineView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerValue, viewModelGetCommonRule);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
