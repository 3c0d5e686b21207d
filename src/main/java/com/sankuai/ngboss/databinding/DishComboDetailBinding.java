/*
 * Binds a combo-editing screen's views to four inputs: a DishComboForm, a DishComboUpdateFragment,
 * a Boolean mobile-show flag and a DishComboViewModel. It also carries the user's edits and clicks
 * back to them. Each setter stores its value, ORs in a dirty bit and requests a rebind;
 * executeBindings later takes and clears those bits under the lock, derives texts, switch states,
 * editability and visibilities, and pushes only the view groups whose inputs changed. Editability
 * comes from the form's permission checks against ComboPermission keys. Two Boolean LiveData
 * objects from the view model are observed as local fields 1 and 2, and their changes come back
 * through onFieldChange as further dirty bits. Listener fields copy edited values into the form
 * and send clicks, by numeric id, to the fragment; an included mnemonic-line binding is
 * invalidated, checked and executed alongside this one.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboPermission;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.ui.edit.NgMemoEditText;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;

/**
 * Acts as its own ClickCallback listener: every click listener below is a ClickCallback built with
 * this object and an id, and onClick turns that id into a fragment call.
 */
public class DishComboDetailBinding extends DishComboBindingBase implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {
    /**
     * Holds 63 binding slots, one per view index used by mapBindings; slots 0 to 44 come from
     * layout tags and the include, and 45 to 62 from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(63);
    /**
     * Maps resource ids to binding indexes for views that carry no binding expression and are only
     * looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that the view at index 21 contains one included layout whose binding is stored
        // at index 44; the constructor passes that slot to the base class as the mnemonic line.
        sIncludes.setIncludes(21, new String[]{"ng_dish_combo_mnmonic_line_layout"}, new int[]{44}, new int[]{R.layout.ng_dish_combo_mnmonic_line_layout});
        // Indexes 45 through 62 are filled by id lookup; the constructor hands several of them to
        // the base class as dividers, hints, the scroll view, the group list and the association
        // view.
        sViewsWithIds.put(R.id.ng_combo_scroll, 45);
        sViewsWithIds.put(R.id.ng_tv_dish_combo_error_hint, 46);
        sViewsWithIds.put(R.id.dish_combo_name_divide, 47);
        sViewsWithIds.put(R.id.dish_combo_category_divide, 48);
        sViewsWithIds.put(R.id.dish_combo_price_divide, 49);
        sViewsWithIds.put(R.id.combo_member_divide, 50);
        sViewsWithIds.put(R.id.ng_tv_dish_combo_group, 51);
        sViewsWithIds.put(R.id.ng_how_to_add_dish, 52);
        sViewsWithIds.put(R.id.ng_ll_combo_price_tip, 53);
        sViewsWithIds.put(R.id.ng_tv_combo_price_tip, 54);
        sViewsWithIds.put(R.id.ng_rv_dish_combo_group_line, 55);
        sViewsWithIds.put(R.id.combo_barcode_divide, 56);
        sViewsWithIds.put(R.id.combo_sale_status_divide, 57);
        sViewsWithIds.put(R.id.combo_min_divide, 58);
        sViewsWithIds.put(R.id.ng_ll_dish_combo_operation, 59);
        sViewsWithIds.put(R.id.ng_ll_dish_combo_add_operation, 60);
        sViewsWithIds.put(R.id.ng_ll_dish_combo_edit_operation, 61);
        sViewsWithIds.put(R.id.ng_dish_combo_association, 62);
    }
    // views
    private final NGSwitchLineView mSidePriceSwitch;
    /**
     * The four price and discount switches (indexes 12, 13, 30 and 31) are kept here rather than
     * in the base class; each is driven by a form boolean on every form change and writes back
     * through its own inverse listener.
     */
    private final NGSwitchLineView mMethodPriceSwitch;
    private final NGSwitchLineView mPriceChangeSwitch;
    private final NGSwitchLineView mManualDiscountSwitch;
    /**
     * The add, edit and delete buttons come from indexes 41, 42 and 43 and are wired in the
     * full-rebind block to click ids 20, 21 and 22.
     */
    private final Button mAddOperationButton;
    private final Button mEditOperationButton;
    private final Button mDeleteOperationButton;
    /**
     * Root of the operation area at index 5; its visibility follows form.hasEditOperation(), and
     * it is GONE whenever the form is null.
     */
    private final LinearLayout mOperationLayout;
    /**
     * Each click listener is a ClickCallback holding this binding and a fixed id; the
     * id-to-fragment mapping lives in onClick, so ids must stay unique unless two views are meant
     * to run the same action.
     */
    private final View.OnClickListener mSpicyDegreeClickListener;
    private final View.OnClickListener mPriceShareClickListener;
    private final View.OnClickListener mRemarkOneClickListener;
    private final View.OnClickListener mMenuCornerClickListener;
    private final View.OnClickListener mSaleTimeClickListener;
    private final View.OnClickListener mOtherPriceClickListener;
    private final View.OnClickListener mImageClickListener;
    private final View.OnClickListener mStatisticTagClickListener;
    private final View.OnClickListener mScanIconClickListener;
    private final View.OnClickListener mCategoryClickListener;
    private final View.OnClickListener mOperationRootClickListener;
    private final View.OnClickListener mSaleStatusClickListener;
    private final View.OnClickListener mRemarkTwoClickListener;
    private final View.OnClickListener mComboBoxClickListener;
    private final View.OnClickListener mBarCodeHintClickListener;
    private final View.OnClickListener mAddOperationClickListener;
    private final View.OnClickListener mDeleteOperationClickListener;
    private final View.OnClickListener mEditOperationClickListener;
    private final View.OnClickListener mComboSettingMarkClickListener;
    private final View.OnClickListener mTrailingClickListener;
    private final View.OnClickListener mRemarkClickListener;
    private final View.OnClickListener mComboSettingClickListener;
    // listeners
    private InverseBindingListener mSidePriceSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the side-price switch state and stores it as the form's side-SPU-price flag;
            // with no form set, the toggle is not recorded anywhere.
            boolean sideSpuPriceContain = NGSwitchLineView.getSwitch(mSidePriceSwitch);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formSideSpuPriceContainJavaLangObjectNull = (form) != (null);
            if (formSideSpuPriceContainJavaLangObjectNull) {
                form.setSideSpuPriceContain(sideSpuPriceContain);
            }
        }

    };
    private InverseBindingListener mMethodPriceSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the method-price switch into form.setMethodPriceContain; the local copy of
            // form keeps the null check and the write on the same object.
            boolean methodPriceContain = NGSwitchLineView.getSwitch(mMethodPriceSwitch);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formMethodPriceContainJavaLangObjectNull = (form) != (null);
            if (formMethodPriceContainJavaLangObjectNull) {
                form.setMethodPriceContain(methodPriceContain);
            }
        }

    };
    private InverseBindingListener mPriceChangeSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the price-change switch into form.setPriceChangeSupport when a form is
            // present.
            boolean priceChangeSupport = NGSwitchLineView.getSwitch(mPriceChangeSwitch);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formPriceChangeSupportJavaLangObjectNull = (form) != (null);
            if (formPriceChangeSupportJavaLangObjectNull) {
                form.setPriceChangeSupport(priceChangeSupport);
            }
        }

    };
    private InverseBindingListener mManualDiscountSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the manual-discount switch into form.setManualDiscount when a form is
            // present.
            boolean manualDiscount = NGSwitchLineView.getSwitch(mManualDiscountSwitch);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formManualDiscountJavaLangObjectNull = (form) != (null);
            if (formManualDiscountJavaLangObjectNull) {
                form.setManualDiscount(manualDiscount);
            }
        }

    };
    private InverseBindingListener mBarCodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the barcode row's text through NGSingleLineEditView.getText and stores it with
            // form.setBarcode; attached to barCodeEdit in the full-rebind block.
            String barcodeString = NGSingleLineEditView.getText(barCodeEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formBarcodeJavaLangObjectNull = (form) != (null);
            if (formBarcodeJavaLangObjectNull) {
                form.setBarcode(barcodeString);
            }
        }

    };
    private InverseBindingListener mDescriptionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The description field is an NgMemoEditText, so its text is read with
            // TextViewBindingAdapter.getTextString and the listener is attached through
            // TextViewBindingAdapter.setTextWatcher.
            String memo = TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formMemoJavaLangObjectNull = (form) != (null);
            if (formMemoJavaLangObjectNull) {
                form.setMemo(memo);
            }
        }

    };
    private InverseBindingListener mDetailDescriptionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the description watcher, but writes the detailed memo with
            // form.setDetailMemo.
            String detailMemo = TextViewBindingAdapter.getTextString(detailDescriptionEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formDetailMemoJavaLangObjectNull = (form) != (null);
            if (formDetailMemoJavaLangObjectNull) {
                form.setDetailMemo(detailMemo);
            }
        }

    };
    private InverseBindingListener mAliasNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the alias-name row's text in the form; the row's editability comes from the
            // alias-name permission.
            String aliasName = NGSingleLineEditView.getText(aliasNameEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formAliasNameJavaLangObjectNull = (form) != (null);
            if (formAliasNameJavaLangObjectNull) {
                form.setAliasName(aliasName);
            }
        }

    };
    private InverseBindingListener mNumberChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the integer shown in the box-count view and stores it as the form's relation
            // box count; the view's range is set to 1 to 99 in the full-rebind block.
            int relationBoxNumber = NgSingleLineNumView.getNumber(boxNumView);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formRelationBoxCountJavaLangObjectNull = (form) != (null);
            if (formRelationBoxCountJavaLangObjectNull) {
                form.setRelationBoxCount(relationBoxNumber);
            }
        }

    };
    private InverseBindingListener mDeltaAmountTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the delta-amount row as text through setDeltaAmountText; any conversion to a
            // number is left to the form.
            String deltaAmount = NGSingleLineEditView.getText(deltaAmountEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formDeltaAmountJavaLangObjectNull = (form) != (null);
            if (formDeltaAmountJavaLangObjectNull) {
                form.setDeltaAmountText(deltaAmount);
            }
        }

    };
    private InverseBindingListener mMnemonicCodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the letter mnemonic code typed into letterMnemonicEdit.
            String letterMnemonicCode = NGSingleLineEditView.getText(letterMnemonicEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formLetterMnemonicCodeJavaLangObjectNull = (form) != (null);
            if (formLetterMnemonicCodeJavaLangObjectNull) {
                form.setLetterMnemonicCode(letterMnemonicCode);
            }
        }

    };
    private InverseBindingListener mMemberPriceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the member price as text through setMemberPriceText.
            String dishMemberPriceString = NGSingleLineEditView.getText(memberPriceEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formMemberPriceJavaLangObjectNull = (form) != (null);
            if (formMemberPriceJavaLangObjectNull) {
                form.setMemberPriceText(dishMemberPriceString);
            }
        }

    };
    private InverseBindingListener mMinAmountTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the minimum purchase amount as text through setMinAmountText.
            String minBuyAmount = NGSingleLineEditView.getText(minAmountEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formMinAmountJavaLangObjectNull = (form) != (null);
            if (formMinAmountJavaLangObjectNull) {
                form.setMinAmountText(minBuyAmount);
            }
        }

    };
    private InverseBindingListener mComboNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the combo name; the name row is marked required in the full-rebind block.
            String name = NGSingleLineEditView.getText(comboNameEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formNameJavaLangObjectNull = (form) != (null);
            if (formNameJavaLangObjectNull) {
                form.setComboName(name);
            }
        }

    };
    private InverseBindingListener mComboPriceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the sale price as text through setSalePriceText; this row is also marked
            // required.
            String price = NGSingleLineEditView.getText(comboPriceEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formPriceJavaLangObjectNull = (form) != (null);
            if (formPriceJavaLangObjectNull) {
                form.setSalePriceText(price);
            }
        }

    };
    private InverseBindingListener mMobileShowSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Both mobile-show switches write the same form field, setDiancanDisplay, so toggling
            // whichever one is visible updates the single stored value.
            boolean display = NGSwitchLineView.getSwitch(mobileShowSwitch);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formDiancanDisplayJavaLangObjectNull = (form) != (null);
            if (formDiancanDisplayJavaLangObjectNull) {
                form.setDiancanDisplay(display);
            }
        }

    };
    private InverseBindingListener mSecondMobileShowListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Second mobile-show switch; it shares the field above, and executeBindings sets both
            // switches from the same diancanDisplay value.
            boolean display = NGSwitchLineView.getSwitch(secondMobileShowSwitch);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formDiancanDisplayJavaLangObjectNull = (form) != (null);
            if (formDiancanDisplayJavaLangObjectNull) {
                form.setDiancanDisplay(display);
            }
        }

    };
    private InverseBindingListener mRemarkOneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the first remark through setPrimaryRemark; the remark rows are limited to
            // size 48 with emoji limiting on.
            String remarksOneStr = NGSingleLineEditView.getText(remarkOneEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formRemarksOneStrJavaLangObjectNull = (form) != (null);
            if (formRemarksOneStrJavaLangObjectNull) {
                form.setPrimaryRemark(remarksOneStr);
            }
        }

    };
    private InverseBindingListener mRemarkTwoTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the second remark through setSecondaryRemark; both remark rows share one
            // editability permission.
            String remarksTwoStr = NGSingleLineEditView.getText(remarkTwoEdit);
            // localize variables for thread safety
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = DishComboDetailBinding.this.form;
            boolean formRemarksTwoStrJavaLangObjectNull = (form) != (null);
            if (formRemarksTwoStrJavaLangObjectNull) {
                form.setSecondaryRemark(remarksTwoStr);
            }
        }

    };
    // bits 0-7: mnemonic line, mobile-show visibility LiveData, box-hidden LiveData,
    // form, presenter, mobile-show flag, view model, full rebind
    private long mDirtyFlags = -1L;

    /**
     * Receives the views found by mapBindings and hands most of them to the base class; the cast
     * index for each argument must match the slot numbers used in sIncludes and sViewsWithIds.
     */
    private DishComboDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[49]
            , (com.sankuai.ngboss.ui.scroll.NgScrollView) bindings[45]
            , (NGSingleLineEditView) bindings[24]
            , (DishAssocitionView) bindings[62]
            , (android.widget.LinearLayout) bindings[21]
            , (NGSingleLineView) bindings[9]
            , (NgMemoEditText) bindings[38]
            , (NgMemoEditText) bindings[39]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[28]
            , (NGSingleLineView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (DishComboMnemonicLineBinding) bindings[44]
            , (android.support.v7.widget.RecyclerView) bindings[55]
            , (NGSingleLineEditView) bindings[22]
            , (NGSwitchLineView) bindings[14]
            , (NGSingleLineView) bindings[18]
            , (NgSingleLineNumView) bindings[19]
            , (NGSingleLineQuestionMarkView) bindings[16]
            , (NGSingleLineEditView) bindings[33]
            , (NGSingleLineEditView) bindings[23]
            , (NGSingleLineEditView) bindings[4]
            , (NGSingleLineEditView) bindings[32]
            , (NGSingleLineEditView) bindings[1]
            , (NGSingleLineEditView) bindings[3]
            , (NGSingleLineView) bindings[27]
            , (NGSingleLineView) bindings[29]
            , (NGSingleLineView) bindings[2]
            , (NGSingleLineView) bindings[36]
            , (NGSingleLineView) bindings[34]
            , (NGSingleLineView) bindings[37]
            , (NgImageDisplayLineView) bindings[8]
            , (NGSwitchLineView) bindings[7]
            , (NGSwitchLineView) bindings[35]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (NGSingleLineEditView) bindings[25]
            , (NGSingleLineEditView) bindings[26]
        );
        // Views not exposed by the base class are kept in this class's own final fields.
        this.mSidePriceSwitch = (NGSwitchLineView) bindings[12];
        this.mSidePriceSwitch.setTag(null);
        this.mMethodPriceSwitch = (NGSwitchLineView) bindings[13];
        this.mMethodPriceSwitch.setTag(null);
        this.mPriceChangeSwitch = (NGSwitchLineView) bindings[30];
        this.mPriceChangeSwitch.setTag(null);
        this.mManualDiscountSwitch = (NGSwitchLineView) bindings[31];
        this.mManualDiscountSwitch.setTag(null);
        this.mAddOperationButton = (Button) bindings[41];
        this.mAddOperationButton.setTag(null);
        this.mEditOperationButton = (Button) bindings[42];
        this.mEditOperationButton.setTag(null);
        this.mDeleteOperationButton = (Button) bindings[43];
        this.mDeleteOperationButton.setTag(null);
        this.mOperationLayout = (LinearLayout) bindings[5];
        this.mOperationLayout.setTag(null);
        // mapBindings has already located these views, so the layout tags used to find them are
        // cleared.
        this.barCodeEdit.setTag(null);
        this.memberDivider.setTag(null);
        this.priceShareView.setTag(null);
        this.descriptionEdit.setTag(null);
        this.detailDescriptionEdit.setTag(null);
        this.boxGroup.setTag(null);
        this.boxRow.setTag(null);
        this.groupRecycler.setTag(null);
        this.otherPriceView.setTag(null);
        this.extraLayout.setTag(null);
        this.trailingView.setTag(null);
        // Registers the included mnemonic-line binding as a child of this one.
        setContainedBinding(this.mnemonicLine);
        this.aliasNameEdit.setTag(null);
        this.boxSwitch.setTag(null);
        this.boxSelectView.setTag(null);
        this.boxNumView.setTag(null);
        this.boxSettingView.setTag(null);
        this.deltaAmountEdit.setTag(null);
        this.letterMnemonicEdit.setTag(null);
        this.memberPriceEdit.setTag(null);
        this.minAmountEdit.setTag(null);
        this.comboNameEdit.setTag(null);
        this.comboPriceEdit.setTag(null);
        this.saleStatusView.setTag(null);
        this.saleTimeView.setTag(null);
        this.categoryView.setTag(null);
        this.spicyDegreeView.setTag(null);
        this.statisticTagView.setTag(null);
        this.dishTagView.setTag(null);
        this.imageView.setTag(null);
        this.mobileShowSwitch.setTag(null);
        this.secondMobileShowSwitch.setTag(null);
        this.remarkOneView.setTag(null);
        this.remarkView.setTag(null);
        this.remarkTwoView.setTag(null);
        this.remarkOneEdit.setTag(null);
        this.remarkTwoEdit.setTag(null);
        // Tags the root view with this binding so the binding can be found from the root.
        setRootTag(root);
        // listeners
        mSpicyDegreeClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 17);
        // The id passed to each ClickCallback is the case label that onClick uses for that view.
        mPriceShareClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 5);
        mRemarkOneClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 6);
        mMenuCornerClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 18);
        mSaleTimeClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 15);
        mOtherPriceClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        mImageClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 4);
        mStatisticTagClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 16);
        mScanIconClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 13);
        mCategoryClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        mOperationRootClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        mSaleStatusClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 14);
        mRemarkTwoClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 11);
        mComboBoxClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 10);
        mBarCodeHintClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 12);
        mAddOperationClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 20);
        mDeleteOperationClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 22);
        mEditOperationClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 21);
        mComboSettingMarkClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 9);
        mTrailingClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 7);
        mRemarkClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 19);
        mComboSettingClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 8);
        // Schedules the first binding as a full rebind, so the static setup block in
        // executeBindings runs at least once.
        invalidateAll();
    }

    public DishComboDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    /**
     * Forces a full rebind: bit 0x80 is part of every mask that executeBindings tests on the
     * stored flags, so every update block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x80 alone already selects every block; any
                // other bits pending at this point are made redundant by it.
                mDirtyFlags = 0x80L;
        }
        // The included mnemonic line is invalidated as well, so its own bindings are redone along
        // with this one.
        mnemonicLine.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included mnemonic line still
     * has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mnemonicLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the form, marks bit 0x8 and schedules a rebind; passing null leaves the text fields
     * empty, every switch disabled and the group list and operation area GONE after the next pass.
     */
    @Override
    public void setComboInfo(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm ComboInfo) {
        this.form = ComboInfo;
        synchronized(this) {
            // Bit 0x8 drives all form-derived values, the box-row flags and the mobile-show
            // disable state.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the comboInfo property so bindings listening to it are updated.
        notifyPropertyChanged(BR.comboInfo);
        super.requestRebind();
    }
    /**
     * Stores the fragment that receives clicks and version checks; bit 0x10 only affects whether
     * the other-price row is marked as supported.
     */
    @Override
    public void setComboPresenter(com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment ComboPresenter) {
        this.fragment = ComboPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.comboPresenter);
        super.requestRebind();
    }
    /**
     * Stores the mobile-show flag; bit 0x20 recomputes the switches' description text, its color
     * and their disabled state.
     */
    @Override
    public void setMobileShowFlag(Boolean mobileShowFlag) {
        this.mobileShowFlag = mobileShowFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mobileShowFlag);
        super.requestRebind();
    }
    /**
     * Stores the view model; bit 0x40 re-reads both LiveData objects and moves the observers onto
     * the new instances.
     */
    @Override
    public void setViewModel(DishComboViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to the included binding too, so LiveData bindings inside the
     * mnemonic line observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mnemonicLine.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observed field id to its handler: 0 is the mnemonic line, 1 the mobile-show
     * visibility LiveData and 2 the box LiveData; unknown ids return false and add no dirty bits.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((DishComboMnemonicLineBinding) object, fieldId);
            case 1 :
                return onChangeVisibleLiveData((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEnabledLiveData((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Any BR._all change from the included binding sets bit 0x1 and returns true; other field ids
     * are ignored.
     */
    private boolean onChangeIncludeLayout(DishComboMnemonicLineBinding IncludeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change of the visibility LiveData sets bit 0x2, which leads to both mobile-show
     * switch visibilities being recomputed.
     */
    private boolean onChangeVisibleLiveData(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change of the box LiveData sets bit 0x4, which leads to the box switch and both
     * box rows being recomputed.
     */
    private boolean onChangeEnabledLiveData(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: snapshot the dirty bits, derive every value whose inputs changed,
     * then apply each group of view updates under its own mask, and finally run the included
     * binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep this pass consistent even if a setter replaces a field while views are
        // being updated.
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm form = this.form;
        com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
        Boolean mobileShowFlag = this.mobileShowFlag;
        DishComboViewModel viewModel = this.viewModel;
        // Nonzero when the form changed or a full rebind is requested; it gates both the
        // permission-key lookups and the form reads.
        long formDirty = dirtyFlags & 0x88L;
        String salePricePermission = null;
        String remarksPermission = null;
        String memoPermission = null;
        String deltaAmountPermission = null;
        String memberPricePermission = null;
        String saleStatusPermission = null;
        String spicyDegreePermission = null;
        String namePermission = null;
        String priceChangeSupportPermission = null;
        String numMnemonicCodePermission = null;
        String effectiveTimePermission = null;
        String statisticTagsPermission = null;
        String tagsPermission = null;
        String boxNamePermission = null;
        String aliasNamePermission = null;
        String categoryNamePermission = null;
        String manualDiscountPermission = null;
        String sideSpuPriceContainPermission = null;
        String barcodeListPermission = null;
        String detailMemoPermission = null;
        String methodPriceContainPermission = null;
        String minAmountPermission = null;
        String boxConfigTypePermission = null;
        String relationBoxCountPermission = null;
        String settingSkuPricePermission = null;
        // Permission keys are fetched only when the form values will be recomputed, and they are
        // used only inside that same branch.
        if (formDirty != 0L) {
            salePricePermission = ComboPermission.COMBO_SALEPRICE_PERMISSION.getKey();
            remarksPermission = ComboPermission.COMBO_REMARKS_PERMISSION.getKey();
            memoPermission = ComboPermission.COMBO_MEMO_PERMISSION.getKey();
            deltaAmountPermission = ComboPermission.COMBO_DELTAAMOUNT_PERMISSION.getKey();
            memberPricePermission = ComboPermission.COMBO_MEMBERPRICE_PERMISSION.getKey();
            saleStatusPermission = ComboPermission.COMBO_SALESTATUS_PERMISSION.getKey();
            spicyDegreePermission = ComboPermission.COMBO_SPICYDEGREE_PERMISSION.getKey();
            namePermission = ComboPermission.COMBO_NAME_PERMISSION.getKey();
            priceChangeSupportPermission = ComboPermission.COMBO_PRICECHANGESUPPORT_PERMISSION.getKey();
            numMnemonicCodePermission = ComboPermission.COMBO_NUMMNEMONICCODE_PERMISSION.getKey();
            effectiveTimePermission = ComboPermission.COMBO_EFFECTIVETIME_PERMISSION.getKey();
            statisticTagsPermission = ComboPermission.COMBO_STATISTICTAGS_PERMISSION.getKey();
            tagsPermission = ComboPermission.COMBO_TAGS_PERMISSION.getKey();
            boxNamePermission = ComboPermission.COMBO_BOX_NAME_PERMISSION.getKey();
            aliasNamePermission = ComboPermission.COMBO_ALIASNAME_PERMISSION.getKey();
            categoryNamePermission = ComboPermission.COMBO_CATEGORYNAME_PERMISSION.getKey();
            manualDiscountPermission = ComboPermission.COMBO_MANUALDISCOUNT_PERMISSION.getKey();
            sideSpuPriceContainPermission = ComboPermission.COMBO_SIDESPUPRICECONTAIN_PERMISSION.getKey();
            barcodeListPermission = ComboPermission.COMBO_BARCODELIST_PERMISSION.getKey();
            detailMemoPermission = ComboPermission.COMBO_DETAILMEMO_PERMISSION.getKey();
            methodPriceContainPermission = ComboPermission.COMBO_METHODPRICECONTAIN_PERMISSION.getKey();
            minAmountPermission = ComboPermission.COMBO_MINAMOUNT_PERMISSION.getKey();
            boxConfigTypePermission = ComboPermission.COMBO_BOXCONFIGTYPE_PERMISSION.getKey();
            relationBoxCountPermission = ComboPermission.COMBO_RELATIONBOXCOUNT_PERMISSION.getKey();
            settingSkuPricePermission = ComboPermission.COMBO_SETTINGSKUPRICE_PERMISSION.getKey();
        }
        // Defaults used when the form is null: empty texts, false switches, no permission, and
        // count 0.
        boolean relationBoxMode = false;
        boolean statisticTagsEditable = false;
        String remarksOne = null;
        String remarksTwo = null;
        boolean minAmountEditable = false;
        String imageUrl = null;
        String name = null;
        boolean numMnemonicCodeEditable = false;
        boolean saleTimeEditable = false;
        String saleTime = null;
        boolean tagsEditable = false;
        String spicyDegree = null;
        int relationBoxCount = 0;
        String aliasName = null;
        String detailMemo = null;
        String statisticTagNames = null;
        boolean barcodeEditable = false;
        String categoryName = null;
        String boxSettingText = null;
        String dishTagNames = null;
        boolean spicyDegreeEditable = false;
        boolean relationBoxCountEditable = false;
        boolean aliasNameEditable = false;
        String minAmount = null;
        String memberPrice = null;
        boolean priceShareEditable = false;
        String otherPriceText = null;
        String memo = null;
        String letterMnemonicCode = null;
        boolean categoryEditable = false;
        boolean boxNameEditable = false;
        String deltaAmount = null;
        ImageVerifyData imageVerifyData = null;
        String saleStatusText = null;
        boolean memberPriceEditable = false;
        boolean deltaAmountEditable = false;
        boolean detailMemoEditable = false;
        String price = null;
        String barcode = null;
        String priceShareText = null;
        // Stays VISIBLE only when no form-derived pass runs; a pass with a null form turns it into
        // GONE below.
        int groupVisibility = View.VISIBLE;
        String priceShareDescription = null;
        boolean sideSpuPriceContain = false;
        boolean methodPriceContainDisabled = false;
        boolean nameEditable = false;
        String boxName = null;
        boolean saleStatusEditable = false;
        boolean priceEditable = false;
        boolean boxConfigTypeDisabled = false;
        boolean memoEditable = false;
        boolean sideSpuPriceContainDisabled = false;
        boolean priceChangeSupportDisabled = false;
        boolean methodPriceContain = false;
        boolean boxEnabled = false;
        boolean boxConfigTypeEditable = false;
        boolean priceChangeSupport = false;
        int operationVisibility = View.VISIBLE;
        boolean manualDiscount = false;
        boolean manualDiscountDisabled = false;
        boolean diancanDisplay = false;
        boolean remarksEditable = false;
        // Mask 0xec covers full rebind, view model, mobile-show flag, form and the box LiveData;
        // form fields are read only for form changes, but the box flags below are read for any of
        // these.
        if ((dirtyFlags & 0xecL) != 0L) {
            if (formDirty != 0L) {
                boolean sideSpuPriceContainEnabled = false;
                boolean groupVisible = false;
                boolean priceChangeSupportEnabled = false;
                boolean manualDiscountEnabled = false;
                boolean operationVisible = false;
                boolean methodPriceContainEnabled = false;
                // A null form leaves every local at its default, so the later steps turn each
                // switch disabled and hide the group list and operation area.
                if (form != null) {
                    // Box type, box name and box count are checked with hasBoxPermission; every
                    // other row uses hasPermission.
                    boxConfigTypeEditable = form.hasBoxPermission(boxConfigTypePermission);
                    manualDiscount = form.isManualDiscount();
                    detailMemoEditable = form.hasPermission(detailMemoPermission);
                    boxName = form.getBoxName();
                    statisticTagsEditable = form.hasPermission(statisticTagsPermission);
                    price = form.getSalePriceText();
                    sideSpuPriceContainEnabled = form.hasPermission(sideSpuPriceContainPermission);
                    deltaAmountEditable = form.hasPermission(deltaAmountPermission);
                    barcode = form.getBarcode();
                    remarksOne = form.getPrimaryRemark();
                    remarksTwo = form.getSecondaryRemark();
                    minAmountEditable = form.hasPermission(minAmountPermission);
                    priceShareText = form.getSkuPriceModeCode();
                    groupVisible = form.isGroupVisible();
                    priceChangeSupportEnabled = form.hasPermission(priceChangeSupportPermission);
                    priceShareDescription = form.getSkuPriceModeName();
                    remarksEditable = form.hasPermission(remarksPermission);
                    saleTime = form.getEffectiveTimeText();
                    aliasName = form.getAliasName();
                    memberPriceEditable = form.hasPermission(memberPricePermission);
                    barcodeEditable = form.hasPermission(barcodeListPermission);
                    detailMemo = form.getDetailMemo();
                    numMnemonicCodeEditable = form.hasPermission(numMnemonicCodePermission);
                    saleTimeEditable = form.hasPermission(effectiveTimePermission);
                    manualDiscountEnabled = form.hasPermission(manualDiscountPermission);
                    spicyDegreeEditable = form.hasPermission(spicyDegreePermission);
                    imageUrl = form.getImageUrl();
                    categoryName = form.getCategoryName();
                    relationBoxCountEditable = form.hasBoxPermission(relationBoxCountPermission);
                    boxSettingText = form.getBoxConfigLabel();
                    aliasNameEditable = form.hasPermission(aliasNamePermission);
                    operationVisible = form.hasEditOperation();
                    priceShareEditable = form.hasPermission(settingSkuPricePermission);
                    dishTagNames = form.getTagNames();
                    methodPriceContain = form.isMethodPriceContain();
                    sideSpuPriceContain = form.isSideSpuPriceContain();
                    priceEditable = form.hasPermission(salePricePermission);
                    minAmount = form.getMinAmountText();
                    diancanDisplay = form.isDiancanDisplay();
                    memberPrice = form.getMemberPriceText();
                    categoryEditable = form.hasPermission(categoryNamePermission);
                    relationBoxCount = form.getRelationBoxCountValue();
                    otherPriceText = form.getOtherPriceSummary();
                    memo = form.getMemo();
                    letterMnemonicCode = form.getLetterMnemonicCode();
                    priceChangeSupport = form.isPriceChangeSupport();
                    tagsEditable = form.hasPermission(tagsPermission);
                    boxNameEditable = form.hasBoxPermission(boxNamePermission);
                    spicyDegree = form.getSpicyDegreeText();
                    saleStatusEditable = form.hasPermission(saleStatusPermission);
                    methodPriceContainEnabled = form.hasPermission(methodPriceContainPermission);
                    statisticTagNames = form.getStatisticTagNames();
                    deltaAmount = form.getDeltaAmountText();
                    memoEditable = form.hasPermission(memoPermission);
                    imageVerifyData = form.getAuditMultimedia();
                    nameEditable = form.hasPermission(namePermission);
                    name = form.getComboName();
                    saleStatusText = form.getSaleStatusLabel();
                }
                if (formDirty != 0L) {
                    dirtyFlags |= groupVisible ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x88L) != 0L) {
                    dirtyFlags |= operationVisible ? 524288L : 262144L;
                }
                // The switch views take a disabled flag, so each permission result is inverted
                // here.
                boxConfigTypeDisabled = !boxConfigTypeEditable;
                sideSpuPriceContainDisabled = !sideSpuPriceContainEnabled;
                // Example: isGroupVisible() returning false gives GONE for the group RecyclerView.
                groupVisibility = groupVisible ? View.VISIBLE : View.GONE;
                priceChangeSupportDisabled = !priceChangeSupportEnabled;
                manualDiscountDisabled = !manualDiscountEnabled;
                // The operation area is VISIBLE only when form.hasEditOperation() returns true.
                operationVisibility = operationVisible ? View.VISIBLE : View.GONE;
                methodPriceContainDisabled = !methodPriceContainEnabled;
            }
            // Mask 0xcc covers full rebind, view model, form and the box LiveData, so a box-state
            // change re-reads the form's box flags even when the form itself did not change.
            long boxFlagsDirty = dirtyFlags & 0xccL;
            if (boxFlagsDirty != 0L) {
                if (form != null) {
                    // With a null form both flags stay false, so the box setting and box count
                    // rows end up GONE.
                    relationBoxMode = form.isCustomBox();
                    boxEnabled = form.isBoxConfigValid();
                }
                if (boxFlagsDirty != 0L) {
                    dirtyFlags |= relationBoxMode ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xccL) != 0L) {
                    dirtyFlags |= boxEnabled ? 32768L : 16384L;
                }
            }
        }
        boolean multiPriceSupported;
        // Needs a fragment to ask about the multi-price feature; with no fragment, or when only
        // the mobile flag changed, the row is treated as not supported.
        if ((dirtyFlags & 0x90L) != 0L && fragment != null) {
            multiPriceSupported = !fragment.isVersionLocked(VersionFeature.DISH_MENU_MULTI_PRICE);
        } else {
            multiPriceSupported = false;
        }
        // The default image resource is only applied in the full-rebind block, so the 0 value in
        // other passes is never pushed to the view.
        int defaultImage = (dirtyFlags & 0x80L) != 0L ? R.drawable.ng_dish_icon_upload_default : 0;
        long mobileShowDirty = dirtyFlags & 0xa0L;
        int mobileShowDesColor = 0;
        int secondMobileShowDesColor = 0;
        String mobileShowDescription = null;
        // Mask 0xa0 covers full rebind and the mobile-show flag; the text and colors are derived
        // from the flag alone.
        if (mobileShowDirty != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag shows the second
            // description and the caution color.
            boolean mobileShow = safeUnbox(mobileShowFlag);
            if (mobileShowDirty != 0L) {
                if (mobileShow) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L | 0x100000000L;
                }
            }
            // Chooses between two fixed description texts by the flag; both switches receive the
            // same text.
            mobileShowDescription = mobileShow ? "\u5173\u95ed\u540e\uff0c\u8be5\u5957\u9910\u5728\u624b\u673a\u70b9\u9910\u7aef\u4e0d\u5c55\u793a"
                    : "\u56fa\u5b9a\u5957\u9910\u5185\u5b50\u83dc\u5df2\u9690\u85cf\u663e\u793a\uff0c\u65e0\u6cd5\u8bbe\u7f6e\u4e3a\u5c55\u793a";
            // Uses NGTitleColor when the flag is true and NGCautionColor when it is false; the
            // second switch gets the same pair of colors.
            mobileShowDesColor = getColorFromResource(mobileShowSwitch, mobileShow ? R.color.NGTitleColor : R.color.NGCautionColor);
            if (mobileShow) {
                secondMobileShowDesColor = getColorFromResource(secondMobileShowSwitch, R.color.NGTitleColor);
            } else {
                secondMobileShowDesColor = getColorFromResource(secondMobileShowSwitch, R.color.NGCautionColor);
            }
        }
        Boolean boxHiddenValue = null;
        int secondMobileShowVisibility = View.VISIBLE;
        int mobileShowVisibility = View.VISIBLE;
        android.arch.lifecycle.MutableLiveData<Boolean> boxHidden = null;
        boolean boxSwitchShown = false;
        int boxSwitchVisibility = View.VISIBLE;
        // Mask 0xc6 covers full rebind, view model and both LiveData bits; each LiveData is then
        // handled under its own narrower mask.
        if ((dirtyFlags & 0xc6L) != 0L) {
            long visibleDirty = dirtyFlags & 0xc2L;
            if (visibleDirty != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> mobileShowVisible = null;
                if (viewModel != null) {
                    // A null view model leaves the LiveData null, which the registration below
                    // turns into no observer on field 1.
                    mobileShowVisible = viewModel.getMobileShowVisible();
                }
                // Moves the observer for field 1 to the current LiveData, so later value changes
                // arrive through onFieldChange as bit 0x2.
                updateLiveDataRegistration(1, mobileShowVisible);
                // A missing view model or LiveData unboxes to false. The first switch is then GONE
                // and the second VISIBLE. For any value, exactly one of the two
                // mobile-show switches is visible.
                boolean mobileShowVisibleValue = safeUnbox(mobileShowVisible != null ? mobileShowVisible.getValue() : null);
                if (visibleDirty != 0L) {
                    if (mobileShowVisibleValue) {
                        dirtyFlags = dirtyFlags | 0x200000L | 134217728L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 67108864L;
                    }
                }
                // Example: value true shows the first switch and hides the second; a null or false
                // value shows the second instead.
                secondMobileShowVisibility = mobileShowVisibleValue ? View.GONE : View.VISIBLE;
                mobileShowVisibility = mobileShowVisibleValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc4 covers full rebind, view model and the box LiveData bit.
            long boxHiddenDirty = dirtyFlags & 0xc4L;
            if (boxHiddenDirty != 0L) {
                if (viewModel != null) {
                    // The LiveData is read from the view model's boxChargeEnabled field and, in
                    // this class, is used as the hide flag for the box switch.
                    boxHidden = viewModel.boxChargeEnabled;
                }
                // Observes the box LiveData as field 2 so its changes set bit 0x4.
                updateLiveDataRegistration(2, boxHidden);
                if (boxHidden != null) {
                    boxHiddenValue = boxHidden.getValue();
                }
                // Shown is the inverse of the LiveData value; a null value unboxes to false, so
                // the box switch is shown when the value is unset.
                boxSwitchShown = safeUnbox(Boolean.valueOf(!safeUnbox(boxHiddenValue)));
                if (boxHiddenDirty != 0L) {
                    dirtyFlags |= boxSwitchShown ? 8192L : 4096L;
                }
                // Example: LiveData value true gives boxSwitchShown false, so the box switch is
                // GONE and both box rows below are GONE as well.
                boxSwitchVisibility = boxSwitchShown ? View.VISIBLE : View.GONE;
            }
        }
        // Mask 0xa8 covers full rebind, mobile-show flag and form; the display permission is
        // re-checked for any of them.
        long displayPermissionDirty = dirtyFlags & 0xa8L;
        boolean displayDisabled = false;
        if (displayPermissionDirty != 0L) {
            String diancanDisplayPermission = ComboPermission.COMBO_DIANCAN_DISPLAY_PERMISSION.getKey();
            // A null form counts as lacking the permission, so both mobile-show switches are
            // disabled.
            displayDisabled = !(form != null ? form.hasPermission(diancanDisplayPermission) : false);
            if (displayPermissionDirty != 0L) {
                if (displayDisabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Combines the permission and the flag: with the permission granted, bit 0x100 is set and
        // the switches are disabled exactly when the flag is false.
        boolean mobileShowDisabled = false;
        if ((dirtyFlags & 0x100L) != 0L) {
            boolean mobileShow = safeUnbox(mobileShowFlag);
            if ((dirtyFlags & 0xa0L) != 0L) {
                if (mobileShow) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L | 0x100000000L;
                }
            }
            // Example: permission granted and flag false gives disabled true; permission granted
            // and flag true gives disabled false.
            mobileShowDisabled = !mobileShow;
        }
        // the box rows also need the box-hidden value when the box switch or relation mode is on
        if ((dirtyFlags & 0x28000L) != 0L) {
            if (viewModel != null) {
                boxHidden = viewModel.boxChargeEnabled;
            }
            updateLiveDataRegistration(2, boxHidden);
            // Needed when only the form changed: the earlier box-LiveData block is then skipped
            // and would leave boxSwitchShown false, hiding rows that the form marks as custom or
            // valid.
            boxSwitchShown = safeUnbox(Boolean.valueOf(!safeUnbox(boxHidden != null ? boxHidden.getValue() : boxHiddenValue)));
            if ((dirtyFlags & 0xc4L) != 0L) {
                dirtyFlags |= boxSwitchShown ? 8192L : 4096L;
            }
        }
        // When the permission is missing, the switches are disabled whatever the flag; the value
        // is only applied under this same mask, so the else branch does not reach any view.
        if ((dirtyFlags & 0xa8L) != 0L) {
            if (displayDisabled) {
                mobileShowDisabled = true;
            }
        } else {
            mobileShowDisabled = false;
        }
        // The box row visibilities are recomputed whenever the box flags or the box switch
        // visibility could have changed.
        long boxDirty = dirtyFlags & 0xccL;
        int boxCountVisibility;
        int boxSettingVisibility;
        if (boxDirty != 0L) {
            boolean boxSettingShown;
            // The box setting row needs both a valid box configuration and a visible box switch.
            if (boxEnabled) {
                boxSettingShown = boxSwitchShown;
            } else {
                boxSettingShown = false;
            }
            // The box count row needs custom-box mode and a visible box switch; example: custom
            // mode with the LiveData value true yields GONE.
            boolean boxCountShown = relationBoxMode ? boxSwitchShown : false;
            if (boxDirty != 0L) {
                dirtyFlags |= boxSettingShown ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0xccL) != 0L) {
                dirtyFlags |= boxCountShown ? 2048L : 1024L;
            }
            boxSettingVisibility = boxSettingShown ? View.VISIBLE : View.GONE;
            boxCountVisibility = boxCountShown ? View.VISIBLE : View.GONE;
        } else {
            boxSettingVisibility = View.VISIBLE;
            boxCountVisibility = View.VISIBLE;
        }
        // Static setup (titles, hints, limits, listeners, default image) is applied only when bit
        // 0x80 is set, which invalidateAll sets; later partial passes leave these settings
        // untouched.
        if ((dirtyFlags & 0x80L) != 0L) {
            NGSwitchLineView.setDescription(this.mSidePriceSwitch,
                    "\u5f00\u542f\u540e\uff0c\u987e\u5ba2\u9009\u62e9\u83dc\u54c1\u52a0\u6599\u65f6\uff0c\u4e0d\u9700\u8981\u989d\u5916\u652f\u4ed8\u4ef7\u683c");
            NGSwitchLineView.setClickListener(this.mSidePriceSwitch, mSidePriceSwitchListener);
            NGSwitchLineView.setTitle(this.mSidePriceSwitch,
                    this.mSidePriceSwitch.getResources().getString(R.string.ng_dish_combo_contain_side_price));
            NGSwitchLineView.setDescription(this.mMethodPriceSwitch,
                    "\u5f00\u542f\u540e\uff0c\u987e\u5ba2\u9009\u62e9\u9700\u8981\u52a0\u4ef7\u7684\u505a\u6cd5\u65f6\uff0c\u4e0d\u9700\u8981\u989d\u5916\u652f\u4ed8\u4ef7\u683c");
            NGSwitchLineView.setClickListener(this.mMethodPriceSwitch, mMethodPriceSwitchListener);
            NGSwitchLineView.setTitle(this.mMethodPriceSwitch,
                    this.mMethodPriceSwitch.getResources().getString(R.string.ng_dish_combo_contain_method_price));
            NGSwitchLineView.setDescription(this.mPriceChangeSwitch,
                    this.mPriceChangeSwitch.getResources().getString(R.string.ng_dish_change_price_support_tip));
            NGSwitchLineView.setClickListener(this.mPriceChangeSwitch, mPriceChangeSwitchListener);
            NGSwitchLineView.setTitle(this.mPriceChangeSwitch,
                    this.mPriceChangeSwitch.getResources().getString(R.string.ng_dish_price_change_support));
            NGSwitchLineView.setDescription(this.mManualDiscountSwitch,
                    "\u5bb4\u4f1a\u9884\u5b9a\u7684\u83dc\u54c1\u6682\u4e0d\u751f\u6548");
            NGSwitchLineView.setClickListener(this.mManualDiscountSwitch, mManualDiscountSwitchListener);
            NGSwitchLineView.setTitle(this.mManualDiscountSwitch,
                    this.mManualDiscountSwitch.getResources().getString(R.string.ng_dish_manual_discount_support));
            mAddOperationButton.setOnClickListener(mAddOperationClickListener);
            mEditOperationButton.setOnClickListener(mEditOperationClickListener);
            mDeleteOperationButton.setOnClickListener(mDeleteOperationClickListener);
            mOperationLayout.setOnClickListener(mOperationRootClickListener);
            // The barcode row is limited to 30 characters, required, and given a scan icon; a tap
            // on the icon calls startBarCodeScan and a tap on the question mark calls
            // showBarCodeTip.
            NGSingleLineEditView.setDesMaxWidth(barCodeEdit, barCodeEdit.getResources().getDimension(R.dimen.ng_px280));
            NGSingleLineEditView.setHint(barCodeEdit, barCodeEdit.getResources().getString(R.string.ng_dish_bar_code_hint));
            NGSingleLineEditView.setMaxLength(barCodeEdit, 30);
            NGSingleLineEditView.setQuestionClick(barCodeEdit, mBarCodeHintClickListener);
            NGSingleLineEditView.setRightIcon(barCodeEdit,
                    AppCompatResources.getDrawable(barCodeEdit.getContext(), R.drawable.ng_icon_scan));
            NGSingleLineEditView.setIconClick(barCodeEdit, mScanIconClickListener);
            NGSingleLineEditView.setRequired(barCodeEdit, Boolean.valueOf(true));
            NGSingleLineEditView.setTextWatcher(barCodeEdit, mBarCodeTextWatcher);
            NGSingleLineEditView.setTitle(barCodeEdit, barCodeEdit.getResources().getString(R.string.ng_dish_bar_code));
            this.priceShareView.setOnClickListener(mPriceShareClickListener);
            NGSingleLineView.setContentIncenter(this.priceShareView, false);
            NGSingleLineView.setTitle(this.priceShareView,
                    this.priceShareView.getResources().getString(R.string.ng_dish_combo_price_share));
            // The before, on and after text callbacks are null, so only the inverse listener
            // reacts to memo edits.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, beforeTextChanged, onTextChanged, afterTextChanged, mDescriptionTextWatcher);
            TextViewBindingAdapter.setTextWatcher(detailDescriptionEdit, beforeTextChanged, onTextChanged, afterTextChanged, mDetailDescriptionTextWatcher);
            NGSingleLineView.setDescription(otherPriceView, "\u6b63\u9910\u4e13\u7528\u8bbe\u7f6e");
            NGSingleLineView.setHint(otherPriceView, "\u53bb\u8bbe\u7f6e");
            NGSingleLineView.setTitle(otherPriceView, "\u5176\u4ed6\u4ef7\u683c");
            // Tapping the version tag on the other-price row asks the fragment to show the upgrade
            // prompt for the multi-price feature.
            NGSingleLineView.setLowVersionTagClick(otherPriceView, mOtherPriceClickListener);
            trailingView.setOnClickListener(mTrailingClickListener);
            NGSingleLineEditView.setDescription(aliasNameEdit, "");
            NGSingleLineEditView.setHint(aliasNameEdit,
                    "\u8bf7\u8f93\u5165\u5957\u9910\u522b\u540d\uff0c\u4f8b\u5982\uff1a\u53cc\u4eba\u9910");
            // Sets the row's custom tag value to an empty string; this is the view's own binding
            // attribute and is separate from the layout tag cleared in the constructor.
            NGSingleLineEditView.setTag(aliasNameEdit, "");
            NGSingleLineEditView.setTextWatcher(aliasNameEdit, mAliasNameTextWatcher);
            NGSingleLineEditView.setTitle(aliasNameEdit,
                    aliasNameEdit.getResources().getString(R.string.ng_dish_combo_alias_name));
            NGSwitchLineView.setDescription(boxSwitch, "");
            NGSwitchLineView.setTitle(boxSwitch, boxSwitch.getResources().getString(R.string.ng_dish_combo_box));
            boxSelectView.setOnClickListener(mComboBoxClickListener);
            NGSingleLineView.setDescription(boxSelectView, "");
            NGSingleLineView.setHint(boxSelectView,
                    boxSelectView.getResources().getString(R.string.ng_dish_combo_box_select_hint));
            NGSingleLineView.setShowArrow(boxSelectView, true);
            NGSingleLineView.setTag(boxSelectView, "");
            NGSingleLineView.setTitle(boxSelectView, boxSelectView.getResources().getString(R.string.ng_dish_combo_box_select));
            NgSingleLineNumView.setDescription(boxNumView, "");
            // The box count stepper is limited to values 1 to 99; changes reach the form only
            // through the inverse listener passed below.
            NgSingleLineNumView.setMaxValue(boxNumView, 99);
            NgSingleLineNumView.setMinValue(boxNumView, 1);
            NgSingleLineNumView.setTitle(boxNumView, boxNumView.getResources().getString(R.string.ng_dish_combo_box_num));
            // No value-change listener is passed, so the inverse listener is the only path from
            // the stepper back to the form.
            NgSingleLineNumView.setNumberListeners(boxNumView, (AddSubNumberLayout.ValueChangeListener) null, mNumberChangeListener);
            boxSettingView.setOnClickListener(mComboSettingClickListener);
            NGSingleLineQuestionMarkView.setDescription(boxSettingView, "");
            NGSingleLineQuestionMarkView.setShowArrow(boxSettingView, false);
            NGSingleLineQuestionMarkView.setMarkClickListener(boxSettingView, mComboSettingMarkClickListener);
            boxSettingView.setTag("");
            NGSingleLineQuestionMarkView.setTitle(boxSettingView,
                    boxSettingView.getResources().getString(R.string.ng_dish_combo_box_setting));
            NGSingleLineEditView.setDescription(deltaAmountEdit, "");
            NGSingleLineEditView.setTag(deltaAmountEdit, "");
            NGSingleLineEditView.setTextWatcher(deltaAmountEdit, mDeltaAmountTextWatcher);
            NGSingleLineEditView.setTitle(deltaAmountEdit, deltaAmountEdit.getResources().getString(R.string.ng_dish_delta_amount));
            NGSingleLineEditView.setDescription(letterMnemonicEdit, "");
            NGSingleLineEditView.setHint(letterMnemonicEdit, letterMnemonicEdit.getResources().getString(R.string.ng_dish_letter_tip));
            NGSingleLineEditView.setTag(letterMnemonicEdit, "");
            NGSingleLineEditView.setTextWatcher(letterMnemonicEdit, mMnemonicCodeTextWatcher);
            NGSingleLineEditView.setTitle(letterMnemonicEdit,
                    letterMnemonicEdit.getResources().getString(R.string.ng_dish_letter_mnemonic_code));
            NGSingleLineEditView.setDescription(memberPriceEdit, "");
            NGSingleLineEditView.setTag(memberPriceEdit, "");
            NGSingleLineEditView.setTextWatcher(memberPriceEdit, mMemberPriceTextWatcher);
            NGSingleLineEditView.setTitle(memberPriceEdit,
                    memberPriceEdit.getResources().getString(R.string.ng_dish_combo_member_price));
            NGSingleLineEditView.setUnitText(memberPriceEdit,
                    memberPriceEdit.getResources().getString(R.string.ng_dish_method_price_unit_text));
            NGSingleLineEditView.setDescription(minAmountEdit, "");
            NGSingleLineEditView.setTag(minAmountEdit, "");
            NGSingleLineEditView.setTextWatcher(minAmountEdit, mMinAmountTextWatcher);
            NGSingleLineEditView.setTitle(minAmountEdit, minAmountEdit.getResources().getString(R.string.ng_dish_sale_min_amount));
            NGSingleLineEditView.setDescription(comboNameEdit, "");
            NGSingleLineEditView.setHint(comboNameEdit, comboNameEdit.getResources().getString(R.string.ng_dish_combo_name_hint));
            // The combo name and sale price rows are marked required; the barcode row is marked
            // required above as well.
            NGSingleLineEditView.setRequired(comboNameEdit, true);
            NGSingleLineEditView.setTag(comboNameEdit, "");
            NGSingleLineEditView.setTextWatcher(comboNameEdit, mComboNameTextWatcher);
            NGSingleLineEditView.setTitle(comboNameEdit, comboNameEdit.getResources().getString(R.string.ng_dish_combo_name));
            NGSingleLineEditView.setDescription(comboPriceEdit, "");
            NGSingleLineEditView.setRequired(comboPriceEdit, true);
            NGSingleLineEditView.setTag(comboPriceEdit, "");
            NGSingleLineEditView.setTextWatcher(comboPriceEdit, mComboPriceTextWatcher);
            NGSingleLineEditView.setTitle(comboPriceEdit, comboPriceEdit.getResources().getString(R.string.ng_dish_combo_price));
            NGSingleLineEditView.setUnitText(comboPriceEdit,
                    comboPriceEdit.getResources().getString(R.string.ng_dish_method_price_unit_text));
            saleStatusView.setOnClickListener(mSaleStatusClickListener);
            NGSingleLineView.setTitle(saleStatusView, "\u552e\u5356\u72b6\u6001");
            saleTimeView.setOnClickListener(mSaleTimeClickListener);
            NGSingleLineView.setHint(saleTimeView, "\u8bf7\u9009\u62e9");
            NGSingleLineView.setShowArrow(saleTimeView, true);
            NGSingleLineView.setTitle(saleTimeView, "\u542f\u552e\u65f6\u95f4");
            categoryView.setOnClickListener(mCategoryClickListener);
            NGSingleLineView.setDescription(categoryView, "");
            NGSingleLineView.setHint(categoryView, categoryView.getResources().getString(R.string.ng_dish_category_select));
            NGSingleLineView.setShowArrow(categoryView, true);
            NGSingleLineView.setTag(categoryView, "");
            NGSingleLineView.setTitle(categoryView, categoryView.getResources().getString(R.string.ng_dish_combo_category));
            spicyDegreeView.setOnClickListener(mSpicyDegreeClickListener);
            NGSingleLineView.setDescription(spicyDegreeView, spicyDegreeView.getResources().getString(R.string.ng_dish_only_for_net));
            NGSingleLineView.setHint(spicyDegreeView, spicyDegreeView.getResources().getString(R.string.ng_dish_go_to_setting));
            NGSingleLineView.setTitle(spicyDegreeView, spicyDegreeView.getResources().getString(R.string.ng_dish_spicy_degree));
            statisticTagView.setOnClickListener(mStatisticTagClickListener);
            NGSingleLineView.setDescription(statisticTagView, "\u5c06\u7528\u4e8e\u62a5\u8868\u7edf\u8ba1\u7b5b\u9009");
            NGSingleLineView.setHint(statisticTagView, "\u53bb\u8bbe\u7f6e");
            NGSingleLineView.setTitle(statisticTagView, "\u7edf\u8ba1\u6807\u7b7e");
            dishTagView.setOnClickListener(mMenuCornerClickListener);
            NGSingleLineView.setDescription(dishTagView, dishTagView.getResources().getString(R.string.ng_dish_only_for_net));
            NGSingleLineView.setHint(dishTagView, dishTagView.getResources().getString(R.string.ng_dish_go_to_setting));
            NGSingleLineView.setTag(dishTagView, "");
            NGSingleLineView.setTitle(dishTagView, "\u83dc\u54c1\u89d2\u6807");
            // The image row opens the icon picker through click id 4 and uses the default upload
            // drawable when no image URL is set.
            NgImageDisplayLineView.setOnClickListener(imageView, mImageClickListener);
            NgImageDisplayLineView.setDefaultImg(imageView, defaultImage);
            NgImageDisplayLineView.setDescription(imageView,
                    imageView.getResources().getString(R.string.ng_dish_only_for_net));
            NGSingleLineView.setTag(imageView, "");
            NGSingleLineView.setShowBottomLine(imageView, true);
            NGSingleLineView.setTitle(imageView, imageView.getResources().getString(R.string.ng_dish_combo_img));
            NGSwitchLineView.setClickListener(mobileShowSwitch, mMobileShowSwitchListener);
            NGSwitchLineView.setTitle(mobileShowSwitch, "\u624b\u673a\u70b9\u9910\u7aef\u5c55\u793a");
            NGSwitchLineView.setClickListener(secondMobileShowSwitch, mSecondMobileShowListener);
            NGSwitchLineView.setTitle(secondMobileShowSwitch, "\u624b\u673a\u70b9\u9910\u7aef\u5c55\u793a");
            remarkOneView.setOnClickListener(mRemarkOneClickListener);
            remarkView.setOnClickListener(mRemarkClickListener);
            remarkTwoView.setOnClickListener(mRemarkTwoClickListener);
            // Both remark rows limit emoji input and cap their size at 48, and they share one
            // editability permission.
            NGSingleLineEditView.setEmojiLimit(remarkOneEdit, true);
            NGSingleLineEditView.setHint(remarkOneEdit, "\u8bf7\u8f93\u5165");
            NGSingleLineEditView.setMaxSize(remarkOneEdit, 48);
            NGSingleLineEditView.setTextWatcher(remarkOneEdit, mRemarkOneTextWatcher);
            NGSingleLineEditView.setTitle(remarkOneEdit, "\u5907\u6ce81");
            NGSingleLineEditView.setEmojiLimit(remarkTwoEdit, true);
            NGSingleLineEditView.setHint(remarkTwoEdit, "\u8bf7\u8f93\u5165");
            NGSingleLineEditView.setMaxSize(remarkTwoEdit, 48);
            NGSingleLineEditView.setTextWatcher(remarkTwoEdit, mRemarkTwoTextWatcher);
            NGSingleLineEditView.setTitle(remarkTwoEdit, "\u5907\u6ce82");
        }
        // Pushes every form-derived value on a form change or full rebind; each editable row gets
        // its text first and then its editable state with the hint to show.
        if ((0x88L & dirtyFlags) != 0L) {
            NGSwitchLineView.setDisable(this.mSidePriceSwitch, sideSpuPriceContainDisabled);
            // Each price switch gets its disabled state from the inverted permission and its
            // checked state from the matching form boolean.
            NGSwitchLineView.setSwitch(this.mSidePriceSwitch, sideSpuPriceContain);
            NGSwitchLineView.setDisable(this.mMethodPriceSwitch, methodPriceContainDisabled);
            NGSwitchLineView.setSwitch(this.mMethodPriceSwitch, methodPriceContain);
            NGSwitchLineView.setDisable(this.mPriceChangeSwitch, priceChangeSupportDisabled);
            NGSwitchLineView.setSwitch(this.mPriceChangeSwitch, priceChangeSupport);
            NGSwitchLineView.setDisable(this.mManualDiscountSwitch, manualDiscountDisabled);
            NGSwitchLineView.setSwitch(this.mManualDiscountSwitch, manualDiscount);
            mOperationLayout.setVisibility(operationVisibility);
            // Setting the text here fires the barcode watcher, which writes the same value back
            // into the form when one is present.
            NGSingleLineEditView.setText(barCodeEdit, barcode);
            NGSingleLineEditView.setIconEditable(barCodeEdit, barcodeEditable,
                    barCodeEdit.getResources().getString(R.string.ng_dish_bar_code_hint),
                    AppCompatResources.getDrawable(barCodeEdit.getContext(), R.drawable.ng_icon_scan));
            NGSingleLineView.setDescription(this.priceShareView, priceShareDescription);
            NGSingleLineView.setText(this.priceShareView, priceShareText);
            NGSingleLineView.setEditAble(this.priceShareView, priceShareEditable, "");
            // The memo fields are NgMemoEditText, so text is set through TextViewBindingAdapter
            // and editability through NgMemoEditText.setEditable.
            TextViewBindingAdapter.setText(descriptionEdit, memo);
            NgMemoEditText.setEditable(descriptionEdit, memoEditable,
                    descriptionEdit.getResources().getString(R.string.ng_dish_description_hint));
            TextViewBindingAdapter.setText(detailDescriptionEdit, detailMemo);
            NgMemoEditText.setEditable(detailDescriptionEdit, detailMemoEditable,
                    detailDescriptionEdit.getResources().getString(R.string.ng_dish_detail_description_hint));
            // The group list follows form.isGroupVisible(); a null form hides it.
            groupRecycler.setVisibility(groupVisibility);
            NGSingleLineView.setText(otherPriceView, otherPriceText);
            NGSingleLineEditView.setText(aliasNameEdit, aliasName);
            NGSingleLineEditView.setControlEditable(aliasNameEdit, aliasNameEditable,
                    "\u8bf7\u8f93\u5165\u5957\u9910\u522b\u540d\uff0c\u4f8b\u5982\uff1a\u53cc\u4eba\u9910");
            NGSwitchLineView.setDisable(boxSwitch, boxConfigTypeDisabled);
            // The box switch is checked when the form's box configuration is valid and disabled
            // when the box-type permission is missing.
            NGSwitchLineView.setSwitch(boxSwitch, boxEnabled);
            NGSingleLineView.setText(boxSelectView, boxName);
            NGSingleLineView.setEditAble(boxSelectView, boxNameEditable,
                    boxSelectView.getResources().getString(R.string.ng_dish_combo_box_select_hint));
            NgSingleLineNumView.setEditAble(boxNumView, relationBoxCountEditable);
            // The count shown is the form's relation box count value; an unset form shows 0.
            NgSingleLineNumView.setNumber(boxNumView, relationBoxCount);
            NGSingleLineQuestionMarkView.setEditable(boxSettingView, boxConfigTypeEditable);
            NGSingleLineQuestionMarkView.setText(boxSettingView, boxSettingText);
            NGSingleLineEditView.setText(deltaAmountEdit, deltaAmount);
            NGSingleLineEditView.setControlEditable(deltaAmountEdit, deltaAmountEditable, "");
            NGSingleLineEditView.setText(letterMnemonicEdit, letterMnemonicCode);
            NGSingleLineEditView.setControlEditable(letterMnemonicEdit, numMnemonicCodeEditable,
                    letterMnemonicEdit.getResources().getString(R.string.ng_dish_letter_tip));
            NGSingleLineEditView.setText(memberPriceEdit, memberPrice);
            NGSingleLineEditView.setControlEditable(memberPriceEdit, memberPriceEditable, "\u8bf7\u8f93\u5165");
            NGSingleLineEditView.setText(minAmountEdit, minAmount);
            NGSingleLineEditView.setControlEditable(minAmountEdit, minAmountEditable, "");
            NGSingleLineEditView.setText(comboNameEdit, name);
            NGSingleLineEditView.setControlEditable(comboNameEdit, nameEditable,
                    comboNameEdit.getResources().getString(R.string.ng_dish_combo_name_hint));
            NGSingleLineEditView.setText(comboPriceEdit, price);
            NGSingleLineEditView.setControlEditable(comboPriceEdit, priceEditable, "\u8bf7\u8f93\u5165");
            NGSingleLineView.setText(saleStatusView, saleStatusText);
            NGSingleLineView.setEditAble(saleStatusView, saleStatusEditable,
                    saleStatusView.getResources().getString(R.string.ng_dish_combo_box_select_hint));
            NGSingleLineView.setText(saleTimeView, saleTime);
            NGSingleLineView.setEditAble(saleTimeView, saleTimeEditable, "\u8bf7\u9009\u62e9");
            NGSingleLineView.setText(categoryView, categoryName);
            NGSingleLineView.setEditAble(categoryView, categoryEditable,
                    categoryView.getResources().getString(R.string.ng_dish_category_select));
            NGSingleLineView.setText(spicyDegreeView, spicyDegree);
            NGSingleLineView.setEditAble(spicyDegreeView, spicyDegreeEditable,
                    spicyDegreeView.getResources().getString(R.string.ng_dish_go_to_setting));
            NGSingleLineView.setText(statisticTagView, statisticTagNames);
            NGSingleLineView.setEditAble(statisticTagView, statisticTagsEditable, "\u53bb\u8bbe\u7f6e");
            NGSingleLineView.setText(dishTagView, dishTagNames);
            NGSingleLineView.setEditAble(dishTagView, tagsEditable,
                    dishTagView.getResources().getString(R.string.ng_dish_go_to_setting));
            NgImageDisplayLineView.setImg(imageView, imageUrl);
            NgImageDisplayLineView.setImageVerifyData(imageView, imageVerifyData);
            // Both mobile-show switches are set to the same value, so whichever one is visible
            // shows the stored state.
            NGSwitchLineView.setSwitch(mobileShowSwitch, diancanDisplay);
            NGSwitchLineView.setSwitch(secondMobileShowSwitch, diancanDisplay);
            NGSingleLineEditView.setText(remarkOneEdit, remarksOne);
            NGSingleLineEditView.setControlEditable(remarkOneEdit, remarksEditable, "\u8bf7\u8f93\u5165");
            NGSingleLineEditView.setText(remarkTwoEdit, remarksTwo);
            NGSingleLineEditView.setControlEditable(remarkTwoEdit, remarksEditable, "\u8bf7\u8f93\u5165");
        }
        // The box setting row (boxGroup) and box count row (boxRow) take the visibilities derived
        // from the box flags and the box switch.
        if ((dirtyFlags & 0xccL) != 0L) {
            this.boxGroup.setVisibility(boxSettingVisibility);
            boxRow.setVisibility(boxCountVisibility);
        }
        // Marks whether the other-price row's multi-price feature is available according to the
        // fragment's version check.
        if ((dirtyFlags & 0x90L) != 0L) {
            NGSingleLineView.setVersionSupported(otherPriceView, multiPriceSupported);
        }
        // The box switch visibility changes only with the box LiveData, the view model or a full
        // rebind; a form change alone does not touch it.
        if ((dirtyFlags & 0xc4L) != 0L) {
            boxSwitch.setVisibility(boxSwitchVisibility);
        }
        // Visibilities come from the view model's mobile-show LiveData and are independent of the
        // mobile-show flag.
        if ((dirtyFlags & 0xc2L) != 0L) {
            mobileShowSwitch.setVisibility(mobileShowVisibility);
            secondMobileShowSwitch.setVisibility(secondMobileShowVisibility);
        }
        // Description text and color follow the mobile-show flag; both switches receive the same
        // text.
        if ((dirtyFlags & 0xa0L) != 0L) {
            NGSwitchLineView.setDesColor(mobileShowSwitch, mobileShowDesColor);
            NGSwitchLineView.setDescription(mobileShowSwitch, mobileShowDescription);
            NGSwitchLineView.setDesColor(secondMobileShowSwitch, secondMobileShowDesColor);
            NGSwitchLineView.setDescription(secondMobileShowSwitch, mobileShowDescription);
        }
        // Both switches share one disabled state, combining the display permission with the
        // mobile-show flag.
        if ((dirtyFlags & 0xa8L) != 0L) {
            NGSwitchLineView.setDisable(mobileShowSwitch, mobileShowDisabled);
            NGSwitchLineView.setDisable(secondMobileShowSwitch, mobileShowDisabled);
        }
        // Runs the included mnemonic line's pending bindings after this binding's own updates.
        executeBindingsOn(mnemonicLine);
    }

    /**
     * Dispatches a click by its ClickCallback id to the current fragment; with no fragment set,
     * every click does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 6 and 7 both call toggleMoreSection and ids 11 and 19 both call onRemarkClick; every
        // other id maps to its own fragment method.
        switch(sourceId) {
            // Id 17 belongs to the spicy-degree row.
            case 17: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.openSpicyPage();
                }
                break;
            }
            // Id 5 belongs to the price-share row and opens the price-type dialog.
            case 5: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showPriceTypeDialog();
                }
                break;
            }
            // Id 6 belongs to the first remark row.
            case 6: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.toggleMoreSection();
                }
                break;
            }
            // Id 18 belongs to the dish tag row and opens the tag page.
            case 18: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.openTagPage();
                }
                break;
            }
            // Id 15 belongs to the sale-time row and opens the time picker.
            case 15: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showSealTimePicker();
                }
                break;
            }
            // Id 3 is the other-price row's version tag and requests the upgrade prompt for the
            // multi-price feature.
            case 3: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showVersionUpgrade(VersionFeature.DISH_MENU_MULTI_PRICE);
                }
                break;
            }
            // Id 4 belongs to the image row.
            case 4: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.onSelectIcon();
                }
                break;
            }
            // Id 16 belongs to the statistic tag row.
            case 16: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.openTagListPage();
                }
                break;
            }
            // Id 13 is the scan icon on the barcode row.
            case 13: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.startBarCodeScan();
                }
                break;
            }
            // Id 1 belongs to the category row.
            case 1: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.openCategoryPage();
                }
                break;
            }
            // Id 2 belongs to the operation area root.
            case 2: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.openComboGroupPage();
                }
                break;
            }
            // Id 14 belongs to the sale-status row.
            case 14: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showSaleStatusDialog();
                }
                break;
            }
            // Id 11 belongs to the second remark row.
            case 11: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.onRemarkClick();
                }
                break;
            }
            // Id 10 belongs to the box selection row.
            case 10: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.openLunchBoxPage();
                }
                break;
            }
            // Id 12 is the question mark on the barcode row.
            case 12: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showBarCodeTip();
                }
                break;
            }
            // Id 20 belongs to the add button.
            case 20: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.onSaveClick();
                }
                break;
            }
            // Id 22 belongs to the delete button and is the only case that passes the clicked view
            // on to the fragment.
            case 22: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.confirmDelete(callbackArg_0);
                }
                break;
            }
            // Id 21 belongs to the edit button.
            case 21: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.onSubmitClick();
                }
                break;
            }
            // Id 9 is the question mark on the box setting row.
            case 9: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showBoxTip();
                }
                break;
            }
            // Id 7 belongs to the trailing view.
            case 7: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.toggleMoreSection();
                }
                break;
            }
            // Id 19 belongs to the remark view.
            case 19: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.onRemarkClick();
                }
                break;
            }
            // Id 8 belongs to the box setting row itself and opens the box-type dialog.
            case 8: {
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment fragment = this.fragment;
                boolean fragment1 = (fragment) != (null);
                if (fragment1) {
                    fragment.showBoxTypeDialog();
                }
                break;
            }
            // Ids not created in the constructor are ignored.
            default:
                break;
        }
    }
}
