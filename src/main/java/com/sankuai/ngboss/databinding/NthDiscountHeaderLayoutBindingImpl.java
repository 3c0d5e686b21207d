/*
 * Concrete binding for the editable nth-discount header: it pushes NthDiscountItem values into the
 * switch, the question-mark row, the inputs and the threshold row, and pulls text typed into the
 * two inputs back into the item. Dirty bits are 0x1 for the item, 0x2 for the editable flag and
 * 0x4 for a full refresh. executeBindings tests 0x5 for item-driven views and 0x6 for the editable
 * state, and sets constant titles and text watchers only under 0x4. The watchers are installed
 * once and call the item's setters, so the item follows typing without a rebind.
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

public class NthDiscountHeaderLayoutBindingImpl extends NthDiscountHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_value_first_description, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_value_second_description, 8);
        sViewsWithIds.put(AppResources.ViewIds.ng_header_description, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener thresholdInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.nthThresholdStr = text of thresholdInput
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextThresholdInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdInput);
            com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setNthThresholdStr(androidDatabindingAdaptersTextViewBindingAdapterGetTextThresholdInput);
            }
        }
    };
    /**
     * Same write-back as for the threshold input, but into the item's value string.
     */
    private android.databinding.InverseBindingListener valueInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.nthValueStr = text of valueInput
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextValueInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueInput);
            com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setNthValueStr(androidDatabindingAdaptersTextViewBindingAdapterGetTextValueInput);
            }
        }
    };

    public NthDiscountHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NthDiscountHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not index order: switchLine 5, divider 6,
        // descriptionLine 2, thresholdInput 3, headerDescription 9, valueInput 4, the two value
        // descriptions 7 and 8, thresholdLine 1.
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.ui.line.NGSwitchLineView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            );
        // Only views that receive bindings have their lookup tags cleared; the three ID-mapped
        // descriptions are left alone.
        this.switchLine.setTag(null);
        this.divider.setTag(null);
        this.descriptionLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thresholdInput.setTag(null);
        this.valueInput.setTag(null);
        this.thresholdLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 falls inside both the 0x5 and the 0x6 masks, so it runs
                // every block in executeBindings.
                mDirtyFlags = 0x4L;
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
        if (BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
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
            // Example: setViewModel alone leaves 0x1, so the 0x5 block refreshes the item views
            // and the 0x6 block is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            // Example: setEditable(true) alone leaves 0x2, so only the threshold row's editable
            // state is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editable);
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
        java.lang.String viewModelNthValueStr = null;
        java.lang.String viewModelNthDescription = null;
        java.lang.String viewModelNthThresholdStr = null;
        boolean viewModelSameGoods = false;
        boolean viewModelCalRule = false;
        java.lang.String viewModelPromotionType = null;
        java.lang.String viewModelDishRuleStr = null;
        // The flag is read once into a local so both editable blocks use the same value.
        java.lang.Boolean editable = this.editable;
        int viewModelSameGoodsViewModelViewGONEViewVISIBLE = View.VISIBLE;
        boolean editable1 = false;

        // With a null item every result keeps its default of null strings and false flags, which
        // shows the switch and divider and turns the switch off.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelPromotionType = viewModel.getPromotionType();
                    viewModelNthValueStr = viewModel.getNthValueStr();
                    viewModelNthDescription = viewModel.getNthDescription();
                    viewModelNthThresholdStr = viewModel.getNthThresholdStr();
                    viewModelSameGoods = viewModel.sameGoods();
                    viewModelCalRule = viewModel.getCalRule();
                    viewModelDishRuleStr = viewModel.getDishRuleStr();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelSameGoods) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.sameGoods ? View.GONE : View.VISIBLE
                viewModelSameGoodsViewModelViewGONEViewVISIBLE = ((viewModelSameGoods) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // null counts as false
                editable1 = ViewDataBinding.safeUnbox(editable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.switchLine.setVisibility(viewModelSameGoodsViewModelViewGONEViewVISIBLE);
            // The switch state mirrors getCalRule.
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitch(this.switchLine, viewModelCalRule);
            this.divider.setVisibility(viewModelSameGoodsViewModelViewGONEViewVISIBLE);
            com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setDescription(this.descriptionLine, viewModelNthDescription);
            com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setText(this.descriptionLine, viewModelDishRuleStr);
            // On the first pass the inputs get their text here, before the watchers are attached
            // below, so that initial text does not reach the write-back listeners.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdInput, viewModelNthThresholdStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueInput, viewModelNthValueStr);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setText(this.thresholdLine, viewModelPromotionType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Constants and watchers need setting only on a full refresh, which includes the first
            // bind after construction.
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTextBold(this.switchLine, true);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitchable(this.switchLine, true);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTitle(this.switchLine, "\u4ece\u6700\u4f4e\u4ef7\u83dc\u54c1\u4eab\u53d7\u4f18\u60e0");
            com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView.setTitle(this.descriptionLine, "\u83dc\u54c1\u89c4\u5219");
            // The before, on and after callbacks are null; only the inverse listener is notified
            // of text changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thresholdInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueInputandroidTextAttrChanged);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.thresholdLine, "\u7b2cN\u4efd\u4f18\u60e0\u89c4\u5219");
        }
        // Runs on an editable change or a full refresh; a flag that was never set leaves the
        // threshold row non-editable.
        if ((dirtyFlags & 0x6L) != 0) {
            com.sankuai.ngboss.ui.line.NGSingleLineView.setEditable(this.thresholdLine, editable1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
