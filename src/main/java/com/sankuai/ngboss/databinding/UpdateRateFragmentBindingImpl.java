/*
 * Binds a TaxRateTO to the tax-rate form in both directions and routes clicks on the category row
 * to the TaxRateFragment. executeBindings copies the model into the category row, tax item row,
 * description, free-tax switch and rate edit, and three InverseBindingListeners copy user input
 * back into the same TaxRateTO. Dirty bits drive each pass: setPresenter sets 0x1, setTaxRate sets
 * 0x2 and invalidateAll sets 0x4. The constructor calls invalidateAll, so the first pass also
 * installs listeners and fixed titles. The listeners and the click handler skip their work while
 * the variable they use is null.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public class UpdateRateFragmentBindingImpl extends UpdateRateFragmentBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two buttons are found by id at slots 8 and 9; slots 1 to 7 come from the layout's
        // binding tags, which the constructor clears.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_save, 8);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_save_add_continue, 9);
    }
    
    /**
     * Fires on text changes in descriptionEdit and stores the text as the description; with no
     * taxRate set, the text is dropped.
     */
    private android.databinding.InverseBindingListener descriptionWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String description =
                android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            // taxRate
            TaxRateTO taxRate = UpdateRateFragmentBindingImpl.this.taxRate;
            // taxRate != null
            boolean taxRateJavaLangObjectNull = false;

            taxRateJavaLangObjectNull = (taxRate) != (null);
            if (taxRateJavaLangObjectNull) {
                taxRate.setTaxRateDesc(description);
            }

        }
    };
    /**
     * Registered as the switch's click listener in executeBindings; it reads the switch state and
     * stores it with setFreeTax. Nothing here sets a dirty bit, so the rate edit and its divider
     * keep their visibility until the next setTaxRate or invalidateAll.
     */
    private android.databinding.InverseBindingListener freeTaxWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean freeTax =
                NGSwitchLineView.getSwitch(freeTaxSwitch);
            // localize variables for thread safety
            // taxRate
            TaxRateTO taxRate = UpdateRateFragmentBindingImpl.this.taxRate;
            // taxRate != null
            boolean taxRateJavaLangObjectNull = false;

            taxRateJavaLangObjectNull = (taxRate) != (null);
            if (taxRateJavaLangObjectNull) {
                taxRate.setFreeTax(freeTax);
            }

        }
    };
    /**
     * Stores the rate edit's text as an unparsed string through setTaxRateStr; this class applies
     * no range check to it.
     */
    private android.databinding.InverseBindingListener taxRateWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String taxRateStr =
                NGSingleLineEditView.getText(taxRateEdit);
            // localize variables for thread safety
            // taxRate
            TaxRateTO taxRate = UpdateRateFragmentBindingImpl.this.taxRate;
            // taxRate != null
            boolean taxRateJavaLangObjectNull = false;

            taxRateJavaLangObjectNull = (taxRate) != (null);
            if (taxRateJavaLangObjectNull) {
                taxRate.setTaxRateStr(taxRateStr);
            }

        }
    };
        private final LinearLayout rootLayout;
        private final NGSingleLineView categoryView;
        private final View categoryDivider;
        private final NGSingleLineView taxItemView;
        private final View freeTaxDivider;
        /**
         * The single click callback, with id 1; onClick ignores the id because this is the only
         * callback the class creates.
         */
        private final View.OnClickListener mCallback2;

    private  long dirtyFlags = -1;
    
    private UpdateRateFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, 
                                          Object[] objects) {
        // Slots map to views by position: 7 is the description edit, 8 and 9 are the buttons, 4 is
        // the switch and 6 is the rate edit. Slots 1, 2, 3 and 5 are held in this subclass's
        // private fields.
        super(bindingComponent, root, 0
              , (EditText) objects[7]
              , (Button) objects[8]
              , (Button) objects[9]
              , (NGSwitchLineView) objects[4]
              , (NGSingleLineEditView) objects[6]
              );
            this.rootLayout = (LinearLayout) objects[0];
            this.rootLayout.setTag(null);
            this.categoryView = (NGSingleLineView) objects[1];
            this.categoryView.setTag(null);
            this.categoryDivider = (View) objects[2];
            this.categoryDivider.setTag(null);
            this.taxItemView = (NGSingleLineView) objects[3];
            this.taxItemView.setTag(null);
            this.freeTaxDivider = (View) objects[5];
            this.freeTaxDivider.setTag(null);
            this.descriptionEdit.setTag(null);
            this.freeTaxSwitch.setTag(null);
            this.taxRateEdit.setTag(null);
            setRootTag(root);
            // Must exist before the first pass, which attaches it to the category row under bit
            // 0x4.
            mCallback2 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
            invalidateAll();
    }

    public UpdateRateFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks in executeBindings, so a full invalidation refreshes
                // the model values and re-runs the one-time setup. Example: flags 0x4 give 0x4 &
                // 0x6 = 0x4 and 0x4 & 0x4 = 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
        }

    
    @Override
    public void setPresenter(TaxRateFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.presenter);
        super.requestRebind();
    }
    
    @Override
    public void setTaxRate(TaxRateTO TaxRate) {
        this.taxRate = TaxRate;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.taxRate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter that runs after this sets its bit again
            // and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        TaxRateFragment presenter = this.presenter;
        // taxRate
        TaxRateTO taxRate = this.taxRate;
        // taxRate.getTaxItemCode()
        String taxRateGetTaxItemCode = null;
        // taxRate.getFreeTax()
        boolean taxRateGetFreeTax = false;
        // taxRate.getTaxCategoryName()
        String taxRateGetTaxCategoryName = null;
        // taxRate.getTaxRateDesc()
        String taxRateGetTaxRateDesc = null;
        // taxRate.getTaxRateStr()
        String taxRateTaxRateStr = null;
        // taxRate.getTaxCategoryName() is empty ? View.GONE : View.VISIBLE
        int taxRateGetTaxCategoryNameIsEmptyViewGoneViewVISIBLE = View.VISIBLE;
        // text of the category row
        String taxRateGetTaxCategoryNameIsEmptyCategoryViewText = null;
        // taxRate.getFreeTax() ? View.GONE : View.VISIBLE
        int taxRateGetFreeTaxViewGoneViewVISIBLE = View.VISIBLE;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null taxRate leaves every string null and freeTax false. The form then shows empty
            // text, the switch off, the rate edit visible and the category rows hidden.
            if (taxRate != null) {
                taxRateGetTaxItemCode = taxRate.getTaxItemCode();
                taxRateGetFreeTax = taxRate.getFreeTax();
                taxRateGetTaxCategoryName = taxRate.getTaxCategoryName();
                taxRateGetTaxRateDesc = taxRate.getTaxRateDesc();
                taxRateTaxRateStr = taxRate.getTaxRateStr();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= ((taxRateGetFreeTax) ? (0x100L) : (0x80L));
            }
            // Free tax hides the rate edit and its divider. Example: getFreeTax() true gives
            // View.GONE for both, and false gives View.VISIBLE.
            taxRateGetFreeTaxViewGoneViewVISIBLE = ((taxRateGetFreeTax) ? (View.GONE) : (View.VISIBLE));

            // without a category the tax item row stays hidden and the user is asked for a first choice
            boolean taxRateGetTaxCategoryNameIsEmpty =
                    (taxRateGetTaxCategoryName != null ? taxRateGetTaxCategoryName.length() : 0) == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (taxRateGetTaxCategoryNameIsEmpty) {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // Null and an empty string both count as empty, since null is given length 0; either
            // one picks the first label and View.GONE on the next line. Any non-empty name picks
            // the second label and View.VISIBLE.
            taxRateGetTaxCategoryNameIsEmptyCategoryViewText = taxRateGetTaxCategoryNameIsEmpty ? "\u8bf7\u9009\u62e9" : "\u91cd\u65b0\u9009\u62e9";
            taxRateGetTaxCategoryNameIsEmptyViewGoneViewVISIBLE = ((taxRateGetTaxCategoryNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // One-time setup that runs only on invalidateAll. It attaches the click callback, arrow,
        // link colour and required mark to the category row, installs the three input listeners,
        // and sets fixed titles, a hint, a max length of 3 and a "%" unit.
        if ((dirtyFlags & 0x4L) != 0) {
            this.categoryView.setOnClickListener(mCallback2);
            NGSingleLineView.setShowArrow(this.categoryView, true);
            NGSingleLineView.setTextColor(this.categoryView, getColorFromResource(this.categoryView, com.sankuai.ngboss.AppResources.ColorRes.NGLinkColor));
            NGSingleLineView.setRequired(this.categoryView, true);
            NGSingleLineView.setTitle(this.categoryView, this.categoryView.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_tax_rate_category_name));
            // The tax item row is made non-editable; its content comes only from the model's
            // category name and item code.
            NGSingleLineView.setEditable(this.taxItemView, false);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionWatcher);
            NGSwitchLineView.setClickListener(this.freeTaxSwitch, freeTaxWatcher);
            NGSwitchLineView.setTitle(this.freeTaxSwitch, this.freeTaxSwitch.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_tax_rate_free));
            NGSingleLineEditView.setHint(this.taxRateEdit, this.taxRateEdit.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_tax_rate_hint));
            NGSingleLineEditView.setRequired(this.taxRateEdit, true);
            NGSingleLineEditView.setMaxLength(this.taxRateEdit, 3);
            NGSingleLineEditView.setTextWatcher(this.taxRateEdit, taxRateWatcher);
            NGSingleLineEditView.setTitle(this.taxRateEdit, this.taxRateEdit.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_tax_rate));
            NGSingleLineEditView.setUnitText(this.taxRateEdit, "%");
        }
        // Applies the values computed above together. One visibility value drives both the
        // category divider and the tax item row, and the free-tax value drives both the free-tax
        // divider and the rate edit.
        if ((dirtyFlags & 0x6L) != 0) {
            NGSingleLineView.setText(this.categoryView, taxRateGetTaxCategoryNameIsEmptyCategoryViewText);
            this.categoryDivider.setVisibility(taxRateGetTaxCategoryNameIsEmptyViewGoneViewVISIBLE);
            this.taxItemView.setVisibility(taxRateGetTaxCategoryNameIsEmptyViewGoneViewVISIBLE);
            NGSingleLineView.setDescription(this.taxItemView, taxRateGetTaxItemCode);
            // The tax item row shows the category name as its title and the item code as its
            // description.
            NGSingleLineView.setTitle(this.taxItemView, taxRateGetTaxCategoryName);
            this.freeTaxDivider.setVisibility(taxRateGetFreeTaxViewGoneViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, taxRateGetTaxRateDesc);
            NGSwitchLineView.setSwitch(this.freeTaxSwitch, taxRateGetFreeTax);
            this.taxRateEdit.setVisibility(taxRateGetFreeTaxViewGoneViewVISIBLE);
            NGSingleLineEditView.setText(this.taxRateEdit, taxRateTaxRateStr);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        TaxRateFragment presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Taps that arrive before setPresenter, or after the presenter is set to null, do nothing.
        if (presenterJavaLangObjectNull) {
            presenter.openTemplateList();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields whose changes need handling,
        // so this always returns false.
        return false;
    }
    
}
