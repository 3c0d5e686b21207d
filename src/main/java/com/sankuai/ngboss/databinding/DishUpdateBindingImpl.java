/*
 * Binds a dish editing form to a DishUpdateViewModel and a DishUpdateFragment handler. It fills
 * the form's rows from the view model's LiveData, sends clicks to the handler by numeric id, and
 * writes user edits back into the view model. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, recomputes
 * only the value groups whose masks match, and then applies them to views under the same masks.
 * Three included layouts (spec title, department, tax rate) are invalidated, given the lifecycle
 * owner and executed together with this binding. Inverse listeners push text and switch edits
 * back, mostly into the DishSpuWrapper held by viewModel.dishBean.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPermission;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateHelper;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;
import com.sankuai.ngboss.ui.edit.NgMemoEditText;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;
import com.sankuai.ngboss.ui.scroll.NgScrollView;

/**
 * Implementing ClickCallback.ClickCallbackListener lets every click listener built in the
 * constructor call back into onClick with its own id, so all click handling for the form lives in
 * one switch.
 */
public class DishUpdateBindingImpl extends DishUpdateBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Tells mapBindings which slots of the binding array hold included layouts, so those slots
     * receive child binding objects rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps layout view ids to binding slots 61 to 76 so mapBindings can place views that carry an
     * id into those fixed slots.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        // 77 is the total number of binding slots and matches the count passed to mapBindings, so
        // slot indices run from 0 to 76.
        includedLayouts = new ViewDataBinding.IncludedLayouts(77);
        // Slot 9 is the LinearLayout later stored as operationLayout; its include
        // ng_dish_add_spec_title fills slot 58, which the constructor casts to
        // DishAddSpecTitleBinding.
        includedLayouts.setIncludes(9,
                new String[]{"ng_dish_add_spec_title"},
                new int[]{58},
                new int[]{AppResources.LayoutIds.ng_dish_add_spec_title});
        // Slot 25 is the LinearLayout passed as the seventh view argument to the superclass; its
        // two includes fill slots 59 and 60, cast to DepartmentBaseBinding and
        // NgBaseTaxRateItemBinding.
        includedLayouts.setIncludes(25,
                new String[]{"ng_base_department", "ng_base_tax_rate_item"},
                new int[]{59, 60},
                new int[]{AppResources.LayoutIds.ng_base_department, AppResources.LayoutIds.ng_base_tax_rate_item});
        // These slots are outside the binding-expression range 0 to 60 and hold the scroll view,
        // dividers, operation layouts and association view that the superclass receives.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.ng_scroll, 61);
        viewsWithIds.put(AppResources.ViewIds.dish_name_divide, 62);
        viewsWithIds.put(AppResources.ViewIds.category_divide, 63);
        viewsWithIds.put(AppResources.ViewIds.ng_spec_setting_rl, 64);
        viewsWithIds.put(AppResources.ViewIds.spec_rv, 65);
        viewsWithIds.put(AppResources.ViewIds.price_divide, 66);
        viewsWithIds.put(AppResources.ViewIds.vipPrice_divide, 67);
        viewsWithIds.put(AppResources.ViewIds.print_divide, 68);
        viewsWithIds.put(AppResources.ViewIds.box_select_divide, 69);
        viewsWithIds.put(AppResources.ViewIds.barcode_divide, 70);
        viewsWithIds.put(AppResources.ViewIds.limit_min_divide, 71);
        viewsWithIds.put(AppResources.ViewIds.tax_rate_divide, 72);
        viewsWithIds.put(AppResources.ViewIds.ng_ll_dish_operation, 73);
        viewsWithIds.put(AppResources.ViewIds.save_add, 74);
        viewsWithIds.put(AppResources.ViewIds.save_edit, 75);
        viewsWithIds.put(AppResources.ViewIds.ng_dish_association, 76);
    }

    // views
    private final RelativeLayout rootLayout;
    /**
     * The fields from here down are views used only by this class, each read from a fixed slot in
     * the private constructor; for example ownerDivider is slot 17 and the three buttons are slots
     * 55 to 57.
     */
    private final View ownerDivider;
    private final NGSwitchLineView printEnableSwitch;
    private final View printEnableDivider;
    private final View shelfDivider;
    private final NGSingleLineEditView aliasEdit;
    private final NGSwitchLineView comboOnlySwitch;
    private final View comboDivider;
    /**
     * saveAddButton, saveEditButton and deleteButton get the listeners with ids 0x1a, 0x1b and
     * 0x1c, so in onClick they reach saveDraft, onSubmit and publishDish in that order.
     */
    private final Button saveAddButton;
    private final Button saveEditButton;
    private final Button deleteButton;
    private final LinearLayout specOperationLayout;
    private final TextView specTitleText;
    private final LinearLayout operationLayout;

    /**
     * Each listener carries a callback id; handleCallback switches on that id in decimal. Example:
     * 0x1a is 26, which calls saveDraft.
     */
    private final View.OnClickListener unitClickListener;
    /**
     * With unitClickListener there are 28 listener fields, each built with a distinct id from 1 to
     * 28, one per case in onClick; what a listener does is decided only by its id, so check the
     * onClick case before reusing one on another view.
     */
    private final View.OnClickListener printSlotClickListener;
    private final View.OnClickListener aliasLimitListener;
    private final View.OnClickListener barCodeClickListener;
    private final View.OnClickListener categoryClickListener;
    private final View.OnClickListener addSpecClickListener;
    private final View.OnClickListener saleUnitClickListener;
    private final View.OnClickListener memo1ClickListener;
    private final View.OnClickListener practiceClickListener;
    private final View.OnClickListener spicyClickListener;
    private final View.OnClickListener markClickListener;
    private final View.OnClickListener boxSelectClickListener;
    private final View.OnClickListener scanIconClickListener;
    private final View.OnClickListener otherPriceClickListener;
    private final View.OnClickListener lowVersionTagClickListener;
    private final View.OnClickListener saleStatusClickListener;
    private final View.OnClickListener pinyinLimitListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener spec2ClickListener;
    private final View.OnClickListener deleteAllClickListener;
    private final View.OnClickListener priceLimitListener;
    private final View.OnClickListener questionClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener textLimitListener;
    private final View.OnClickListener statTagClickListener;
    private final View.OnClickListener methodClickListener;
    private final View.OnClickListener shelfLifeClickListener;
    private final View.OnClickListener associationClickListener;

    // Bits 0x1-0x200: observed fields, 0x400-0x1000: variables, 0x2000: full rebind
    private long dirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root view tree and returns one object per slot, 77
     * in all, using the two static tables to place included layouts and views that have ids.
     */
    public DishUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, includedLayouts, viewsWithIds));
    }

    /**
     * Casts each slot to the type the superclass expects; if the layout puts a different type in a
     * slot, the cast fails here with ClassCastException before any binding runs.
     */
    private DishUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable field ids, 0 to 9, which matches the cases
        // handled by onFieldChange.
        super(bindingComponent, root, 10,
                (View) bindings[70],
                (NgSingleLineNumView) bindings[30],
                (View) bindings[69],
                (View) bindings[63],
                (NGSingleLineEditView) bindings[13],
                (NgMemoEditText) bindings[53],
                (LinearLayout) bindings[25],
                (View) bindings[62],
                (NGSingleLineView) bindings[39],
                (NGSingleLineEditView) bindings[45],
                (View) bindings[46],
                (NGSingleLineEditView) bindings[44],
                (View) bindings[71],
                (DishAddSpecTitleBinding) bindings[58],
                (LinearLayout) bindings[28],
                (NgMemoEditText) bindings[52],
                (NGSingleLineEditView) bindings[34],
                (NGSingleLineEditView) bindings[33],
                (DepartmentBaseBinding) bindings[59],
                (NgBaseTaxRateItemBinding) bindings[60],
                (NGSingleLineView) bindings[29],
                (DishAssocitionView) bindings[76],
                (NGSingleLineEditView) bindings[35],
                (NGSingleLineView) bindings[2],
                (NgImageDisplayLineView) bindings[22],
                (NGSingleLineView) bindings[23],
                (NGSingleLineEditView) bindings[1],
                (TextView) bindings[54],
                (NGSingleLineView) bindings[24],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[73],
                (LinearLayout) bindings[10],
                (NGSwitchLineView) bindings[43],
                (NGSingleLineView) bindings[16],
                (NGSingleLineView) bindings[15],
                (LinearLayout) bindings[14],
                (NGSingleLineView) bindings[20],
                (NGSingleLineView) bindings[51],
                (NGSingleLineView) bindings[40],
                (NgScrollView) bindings[61],
                (NGSwitchLineView) bindings[3],
                (NGSwitchLineView) bindings[27],
                (NGSwitchLineView) bindings[21],
                (NGSwitchLineView) bindings[49],
                (NGSwitchLineView) bindings[6],
                (NGSwitchLineView) bindings[42],
                (RelativeLayout) bindings[64],
                (NGSingleLineView) bindings[50],
                (NGSingleLineView) bindings[48],
                (NGSingleLineView) bindings[4],
                (View) bindings[66],
                (NGSingleLineEditView) bindings[11],
                (View) bindings[68],
                (NGSingleLineEditView) bindings[37],
                (NGSingleLineEditView) bindings[38],
                (View) bindings[41],
                (LinearLayout) bindings[74],
                (LinearLayout) bindings[75],
                (NGSingleLineEditView) bindings[36],
                (RecyclerView) bindings[65],
                (View) bindings[72],
                (View) bindings[67],
                (NGSingleLineEditView) bindings[12]);
        // Clearing each tag removes the binding marker that the layout placed on the view, now
        // that mapBindings has used it to find the view.
        this.boxCountView.setTag(null);
        this.costPriceView.setTag(null);
        this.descriptionEdit.setTag(null);
        this.dividerView.setTag(null);
        this.saleStatusView.setTag(null);
        this.saleIncrementView.setTag(null);
        this.saleIncrementDivider.setTag(null);
        this.startSaleCountView.setTag(null);
        // setContainedBinding makes the included binding route its rebind requests through this
        // parent, so the include refreshes in the same pass as this binding.
        setContainedBinding(this.addSpecTitleBinding);
        this.boxUseDivider.setTag(null);
        // The superclass already stored the public views; the private ones are read straight from
        // the same bindings array, starting with the root at slot 0.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ownerDivider = (View) bindings[17];
        this.ownerDivider.setTag(null);
        this.printEnableSwitch = (NGSwitchLineView) bindings[18];
        this.printEnableSwitch.setTag(null);
        this.printEnableDivider = (View) bindings[19];
        this.printEnableDivider.setTag(null);
        this.shelfDivider = (View) bindings[31];
        this.shelfDivider.setTag(null);
        this.aliasEdit = (NGSingleLineEditView) bindings[32];
        this.aliasEdit.setTag(null);
        this.comboOnlySwitch = (NGSwitchLineView) bindings[47];
        this.comboOnlySwitch.setTag(null);
        this.comboDivider = (View) bindings[5];
        this.comboDivider.setTag(null);
        this.saveAddButton = (Button) bindings[55];
        this.saveAddButton.setTag(null);
        this.saveEditButton = (Button) bindings[56];
        this.saveEditButton.setTag(null);
        this.deleteButton = (Button) bindings[57];
        this.deleteButton.setTag(null);
        this.specOperationLayout = (LinearLayout) bindings[7];
        this.specOperationLayout.setTag(null);
        this.specTitleText = (TextView) bindings[8];
        this.specTitleText.setTag(null);
        this.operationLayout = (LinearLayout) bindings[9];
        this.operationLayout.setTag(null);
        this.memoEdit.setTag(null);
        this.pinyinCodeView.setTag(null);
        this.numberCodeView.setTag(null);
        setContainedBinding(this.departmentBinding);
        setContainedBinding(this.taxRateBinding);
        this.boxSelectView.setTag(null);
        this.barCodeView.setTag(null);
        this.categoryView.setTag(null);
        this.imageView.setTag(null);
        this.methodView.setTag(null);
        this.nameView.setTag(null);
        this.barCodeArea.setTag(null);
        this.addonView.setTag(null);
        this.bottomDivider.setTag(null);
        this.barCodeDivider.setTag(null);
        this.manualDiscountSwitch.setTag(null);
        this.unitView.setTag(null);
        this.otherPriceView.setTag(null);
        this.otherPriceArea.setTag(null);
        this.printSlotView.setTag(null);
        this.cornerMarkView.setTag(null);
        this.saleTimeView.setTag(null);
        this.weighableSwitch.setTag(null);
        this.useBoxSwitch.setTag(null);
        this.mobileDisplaySwitch.setTag(null);
        this.mobileDisplayTwoSwitch.setTag(null);
        this.multiSpecSwitch.setTag(null);
        this.cashierPriceSwitch.setTag(null);
        this.spicyView.setTag(null);
        this.statisticTagView.setTag(null);
        this.saleUnitView.setTag(null);
        this.priceView.setTag(null);
        this.memo1View.setTag(null);
        this.memo2View.setTag(null);
        this.sealTimeDivider.setTag(null);
        this.shelfLifeView.setTag(null);
        this.memberPriceView.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);

        // The click listeners are created before invalidateAll so that the binding pass it
        // requests finds every final listener field set; for example id 0x7 reaches case 7,
        // openUnitPicker.
        unitClickListener = new ClickCallback(this, 0x7);
        printSlotClickListener = new ClickCallback(this, 0x8);
        aliasLimitListener = new ClickCallback(this, 0xd);
        barCodeClickListener = new ClickCallback(this, 0x19);
        categoryClickListener = new ClickCallback(this, 0x1);
        addSpecClickListener = new ClickCallback(this, 0x1a);
        saleUnitClickListener = new ClickCallback(this, 0x2);
        memo1ClickListener = new ClickCallback(this, 0xe);
        practiceClickListener = new ClickCallback(this, 0xb);
        spicyClickListener = new ClickCallback(this, 0x17);
        markClickListener = new ClickCallback(this, 0x18);
        boxSelectClickListener = new ClickCallback(this, 0xc);
        scanIconClickListener = new ClickCallback(this, 0x11);
        otherPriceClickListener = new ClickCallback(this, 0x5);
        lowVersionTagClickListener = new ClickCallback(this, 0x6);
        saleStatusClickListener = new ClickCallback(this, 0x12);
        pinyinLimitListener = new ClickCallback(this, 0xf);
        deleteClickListener = new ClickCallback(this, 0x1b);
        spec2ClickListener = new ClickCallback(this, 0x3);
        deleteAllClickListener = new ClickCallback(this, 0x1c);
        priceLimitListener = new ClickCallback(this, 0x4);
        questionClickListener = new ClickCallback(this, 0x10);
        imageClickListener = new ClickCallback(this, 0x9);
        textLimitListener = new ClickCallback(this, 0x15);
        statTagClickListener = new ClickCallback(this, 0x16);
        methodClickListener = new ClickCallback(this, 0xa);
        shelfLifeClickListener = new ClickCallback(this, 0x13);
        associationClickListener = new ClickCallback(this, 0x14);

        // Replaces the initial -1 of dirtyFlags with the full-rebind bit so the first pass applies
        // static titles, hints and listeners as well as data.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of OR-ing it because every mask tested in executeBindings includes
     * 0x2000, so a full rebind already covers any pending bits. The three included bindings are
     * invalidated too, and only then is a rebind requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        this.addSpecTitleBinding.invalidateAll();
        this.departmentBinding.invalidateAll();
        this.taxRateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or any of the three includes
     * has pending work; the flag read is locked because setters and change callbacks write
     * dirtyFlags under the same monitor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.addSpecTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.departmentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.taxRateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 drives the 0x2400 branch, which recomputes the image line flag and the other-price
     * low-version tag from the new handler. onClick reads the handler field at click time, so
     * clicks use the new handler even before the rebind runs.
     */
    @Override
    public void setHandler(DishUpdateFragment handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Bit 0x800 drives the 0x2800 branch; a null value unboxes to false, which shows unitView and
     * ownerDivider and hides saleUnitView and comboDivider.
     */
    @Override
    public void setSwitchValue(Boolean switchValue) {
        this.switchValue = switchValue;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.switchValue);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is part of every LiveData mask (0x3001, 0x3004, 0x3008, 0x3010, 0x3020, 0x3040,
     * 0x3100), so a new view model makes the next pass re-read and re-register all observed
     * LiveData, moving observers off the old model.
     */
    @Override
    public void setViewModel(DishUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the three includes so that they observe their LiveData
     * against the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addSpecTitleBinding.setLifecycleOwner(lifecycleOwner);
        this.departmentBinding.setLifecycleOwner(lifecycleOwner);
        this.taxRateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, the first argument given to updateLiveDataRegistration: ids 0,
     * 2, 3, 4, 5, 6 and 8 are view-model LiveData registered in executeBindings, and 1, 7 and 9
     * are the included bindings. Returning true tells the base class that a rebind is needed;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledLiveData((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIncludedTaxRate((NgBaseTaxRateItemBinding) object, fieldId);
            case 2:
                return onChangeSwitchLiveData((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeToggleLiveData((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeFlagLiveData((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeDishLiveData((android.arch.lifecycle.MutableLiveData<DishSpuWrapper>) object, fieldId);
            case 6:
                return onChangeNameLiveData((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeIncludedSpecTitle((DishAddSpecTitleBinding) object, fieldId);
            case 8:
                return onChangeSaleLiveData((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeIncludedDepartment((DepartmentBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local field 0 holds viewModel.multiSpec. LiveData changes arrive with fieldId BR._all, which
     * sets bit 0x1 and re-enters the multi-spec groups under masks 0x3001 and 0x3009; any other
     * fieldId returns false and changes nothing.
     */
    private boolean onChangeEnabledLiveData(android.arch.lifecycle.MutableLiveData<Boolean> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the tax-rate include; a BR._all change sets bit 0x2, which the next
     * executeBindings clears along with the rest.
     */
    private boolean onChangeIncludedTaxRate(NgBaseTaxRateItemBinding obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 holds viewModel.weightable; bit 0x4 selects the 0x3004 group, which sets the
     * sale-increment visibility and the weighable switch state.
     */
    private boolean onChangeSwitchLiveData(android.arch.lifecycle.MutableLiveData<Boolean> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 holds viewModel.boxChargeEnabled; bit 0x8 is in both 0x3008 (shelf divider)
     * and 0x3009 (multi-spec and bottom divider), so one box-charge change recomputes both groups.
     */
    private boolean onChangeToggleLiveData(android.arch.lifecycle.MutableLiveData<Boolean> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 holds the LiveData returned by getMobileDisplayEnabled; bit 0x10 selects the
     * 0x3010 group, which decides which of the two mobile-display switches is visible.
     */
    private boolean onChangeFlagLiveData(android.arch.lifecycle.MutableLiveData<Boolean> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 holds viewModel.dishBean; bit 0x20 re-reads every dish field and permission
     * under 0x3020. The inverse listeners change the wrapper through its setters and never call
     * setValue on dishBean, so their edits do not set this bit.
     */
    private boolean onChangeDishLiveData(android.arch.lifecycle.MutableLiveData<DishSpuWrapper> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 holds viewModel.otherPriceSummary, a String LiveData; bit 0x40 refreshes only
     * the text of otherPriceView.
     */
    private boolean onChangeNameLiveData(android.arch.lifecycle.MutableLiveData<String> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 is the spec-title include; a BR._all change sets bit 0x80.
     */
    private boolean onChangeIncludedSpecTitle(DishAddSpecTitleBinding obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 holds viewModel.printEnabled; bit 0x100 selects the 0x3100 group, which
     * updates the print switch and the print-slot row and divider.
     */
    private boolean onChangeSaleLiveData(android.arch.lifecycle.MutableLiveData<Boolean> obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 is the department include; a BR._all change sets bit 0x200.
     */
    private boolean onChangeIncludedDepartment(DepartmentBaseBinding obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in stages. It takes a snapshot of the flags, computes the values for each dirty group,
     * and applies them to views mask by mask; the included bindings run last. Example: weightable
     * posts true, so 0x4 is set, and only the 0x317D and 0x3004 groups run. They hide
     * saleIncrementView and its divider and check weighableSwitch.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the field in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The three variables are read once into locals so every group in this pass sees the same
        // handler, switch value and view model.
        DishUpdateFragment handler = this.handler;
        Boolean switchValue = this.switchValue;
        DishUpdateViewModel viewModel = this.viewModel;

        String useBoxPermission = null;
        String memoPermission = null;
        String namePermission = null;
        String numMnemonicCodePermission = null;
        String printConfigPermission = null;
        String remarksPermission = null;
        String spicyDegreePermission = null;
        String unitPermission = null;
        String saleStatusPermission = null;
        String priceChangePermission = null;
        String diancanDisplayPermission = null;
        String letterMnemonicCodePermission = null;
        String barcodePermission = null;
        String categoryPermission = null;
        String costPricePermission = null;
        String memberPricePermission = null;
        String effectiveTimePermission = null;
        String statisticTagsPermission = null;
        String manualDiscountPermission = null;
        String pricePermission = null;
        String canWeightPermission = null;
        String minAmountPermission = null;
        String deltaAmountPermission = null;
        String detailMemoPermission = null;
        String shelfLifeDaysPermission = null;
        String aliasNamePermission = null;
        String boxNamePermission = null;
        String onlyComboPermission = null;
        String tagsPermission = null;
        // Permission codes are fetched under the same 0x3020 mask as the dish group, so they are
        // always set whenever that group passes them to hasPermission or hasDefaultSkuPermission.
        if ((dirtyFlags & 0x3020L) != 0L) {
            useBoxPermission = DishPermission.DISH_USEBOX_PERMISSION.getCode();
            memoPermission = DishPermission.DISH_MEMO_PERMISSION.getCode();
            namePermission = DishPermission.DISH_NAME_PERMISSION.getCode();
            numMnemonicCodePermission = DishPermission.DISH_NUMMNEMONICCODE_PERMISSION.getCode();
            printConfigPermission = DishPermission.DISH_PRINTCONFIGIDS_PERMISSION.getCode();
            remarksPermission = DishPermission.DISH_REMARKS_PERMISSION.getCode();
            spicyDegreePermission = DishPermission.DISH_SPICYDEGREE_PERMISSION.getCode();
            unitPermission = DishPermission.DISH_UNIT_PERMISSION.getCode();
            saleStatusPermission = DishPermission.DISH_SALESTATUS_PERMISSION.getCode();
            priceChangePermission = DishPermission.DISH_PRICECHANGESUPPORT_PERMISSION.getCode();
            diancanDisplayPermission = DishPermission.DISH_DIANCAN_DISPLAY_PERMISSION.getCode();
            letterMnemonicCodePermission = DishPermission.DISH_LETTERMNEMONICCODE_PERMISSION.getCode();
            barcodePermission = DishPermission.DISH_BARCODELIST_PERMISSION.getCode();
            categoryPermission = DishPermission.DISH_CATEGORY_NAME_PERMISSION.getCode();
            costPricePermission = DishPermission.DISH_COSTPRICE_PERMISSION.getCode();
            memberPricePermission = DishPermission.DISH_MEMBERPRICE_PERMISSION.getCode();
            effectiveTimePermission = DishPermission.DISH_EFFECTIVETIME_PERMISSION.getCode();
            statisticTagsPermission = DishPermission.DISH_STATISTICTAGS_PERMISSION.getCode();
            manualDiscountPermission = DishPermission.DISH_MANUALDISCOUNT_PERMISSION.getCode();
            pricePermission = DishPermission.DISH_PRICE_PERMISSION.getCode();
            canWeightPermission = DishPermission.DISH_CANWEIGHT_PERMISSION.getCode();
            minAmountPermission = DishPermission.DISH_MINAMOUNT_PERMISSION.getCode();
            deltaAmountPermission = DishPermission.DISH_DELTAAMOUNT_PERMISSION.getCode();
            detailMemoPermission = DishPermission.DISH_DETAILMEMO_PERMISSION.getCode();
            shelfLifeDaysPermission = DishPermission.DISH_SHELFLIFEDAYS_PERMISSION.getCode();
            aliasNamePermission = DishPermission.DISH_ALIASNAME_PERMISSION.getCode();
            boxNamePermission = DishPermission.DISH_BOXNAME_PERMISSION.getCode();
            onlyComboPermission = DishPermission.DISH_ONLYCOMBO_PERMISSION.getCode();
            tagsPermission = DishPermission.DISH_TAGS_PERMISSION.getCode();
        }

        int defaultImageRes = 0;
        // The default image resource is needed only by the static setup under 0x2000, which is the
        // only place it is read.
        if ((dirtyFlags & 0x2000L) != 0L) {
            defaultImageRes = AppResources.DrawableRes.ng_dish_icon_upload_default;
        }

        boolean imageLimited = false;
        boolean multiPriceLimited = false;
        // With a null handler both stay false, so the image line receives false and the
        // low-version tag on otherPriceView is cleared.
        if ((dirtyFlags & 0x2400L) != 0L && handler != null) {
            imageLimited = handler.hasIcon();
            multiPriceLimited = handler.isVersionHidden(VersionFeature.DISH_MENU_MULTI_PRICE);
        }

        // Mask 0x2800 is switchValue or full rebind. Example: switchValue true gives
        // switchOnVisibility VISIBLE and switchOffVisibility GONE, so saleUnitView and
        // comboDivider show while unitView and ownerDivider hide.
        long switchDirty = dirtyFlags & 0x2800L;
        int switchOffVisibility = View.VISIBLE;
        int switchOnVisibility = View.VISIBLE;
        if (switchDirty != 0L) {
            boolean switchOn = ViewDataBinding.safeUnbox(switchValue);
            if (switchDirty != 0L) {
                if (switchOn) {
                    // Bits from 0x4000 upward are set only on this local copy to record which
                    // branch was taken; the field was zeroed above and is not written again in
                    // this pass.
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000000L;
                }
            }
            switchOnVisibility = switchOn ? View.VISIBLE : View.GONE;
            switchOffVisibility = switchOn ? View.GONE : View.VISIBLE;
        }

        // Defaults for every computed value; each value is applied to views only under a mask that
        // also computes it, so a group that is clean leaves its views untouched.
        boolean multiSpecOn = false;
        Boolean boxChargeValue = null;
        boolean comboSwitchDisabled = false;
        boolean useBoxSwitchDisabled = false;
        boolean memoEditable = false;
        boolean nameEditable = false;
        boolean numMnemonicCodeEditable = false;
        boolean spicyDegreeEditable = false;
        String saleStatusText = null;
        boolean weighSwitchDisabled = false;
        ImageVerifyData imageVerifyData = null;
        boolean costPriceEditable = false;
        String remark1Text = null;
        boolean statisticTagsEditable = false;
        String deltaAmountText = null;
        String remark2Text = null;
        String tagNames = null;
        boolean onlyCombo = false;
        boolean manualDiscount = false;
        boolean multiSpecSwitchOn = false;
        boolean weighableOn = false;
        int shelfDividerVisibility = View.VISIBLE;
        int mobileDisplayVisibility = View.VISIBLE;
        int mobileDisplayTwoVisibility = View.VISIBLE;
        String costPriceText = null;
        boolean aliasNameEditable = false;
        boolean tagsEditable = false;
        boolean detailMemoEditable = false;
        String detailMemoText = null;
        boolean useBox = false;
        boolean shelfLifeDaysEditable = false;
        String memoText = null;
        boolean categoryEditable = false;
        boolean multiSpecSwitchDisabled = false;
        String boxNameText = null;
        boolean priceEditable = false;
        String imageUrl = null;
        String numMnemonicCode = null;
        boolean priceChangeSupported = false;
        String shelfLifeDaysText = null;
        boolean effectiveTimeEditable = false;
        String barcodeText = null;
        boolean manualDiscountSwitchDisabled = false;
        String memberPriceText = null;
        String letterMnemonicCode = null;
        boolean memberPriceEditable = false;
        String spicyDegreeText = null;
        String dishName = null;
        boolean priceChangeSwitchDisabled = false;
        boolean barcodeEditable = false;
        String sideSpuNames = null;
        boolean letterMnemonicCodeEditable = false;
        boolean printEnabledOn = false;
        String originalImageUrl = null;
        String methodText = null;
        int useBoxVisibility = View.VISIBLE;
        boolean deltaAmountEditable = false;
        String priceText = null;
        boolean saleStatusEditable = false;
        String otherPriceSummary = null;
        boolean printSwitchDisabled = false;
        String printConfigNames = null;
        String effectiveTimeText = null;
        String minAmountText = null;
        String statisticTagNames = null;
        int relationBoxCount = 0;
        boolean boxNameEditable = false;
        String aliasName = null;
        android.arch.lifecycle.MutableLiveData<Boolean> boxChargeLiveData = null;
        boolean minAmountEditable = false;
        boolean boxChargeOn = false;
        String unitDescription = null;
        String unitName = null;
        boolean unitEditable = false;
        int effectiveTimeVisibility = View.VISIBLE;
        boolean diancanSwitchDisabled = false;
        boolean diancanDisplayed = false;
        boolean remarksEditable = false;
        int deltaAmountVisibility = View.VISIBLE;
        int printSlotVisibility = View.VISIBLE;
        int specLayoutVisibility = View.VISIBLE;
        int barcodeVisibility = View.VISIBLE;

        // 0x317D is the union of all LiveData bits (0x1, 0x4, 0x8, 0x10, 0x20, 0x40, 0x100) plus
        // 0x1000 and 0x2000; the inner groups each narrow it down to one LiveData.
        if ((dirtyFlags & 0x317DL) != 0L) {
            // multiSpecDirty also includes 0x8, so a box-charge change re-reads multiSpec too,
            // because the bottom-divider rule further down needs both values.
            long multiSpecDirty = dirtyFlags & 0x3009L;
            if (multiSpecDirty != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> multiSpecLiveData = null;
                if (viewModel != null) {
                    multiSpecLiveData = viewModel.multiSpec;
                }
                // Registering under id 0 moves the observer from any earlier multiSpec LiveData to
                // this one, or drops it when the view model is null.
                updateLiveDataRegistration(0, multiSpecLiveData);
                Boolean multiSpecValue = null;
                if (multiSpecLiveData != null) {
                    multiSpecValue = multiSpecLiveData.getValue();
                }
                // The 0x3001 checks leave out 0x8, so the switch state and the spec and barcode
                // visibilities are recomputed only when multiSpec, the view model or everything is
                // dirty.
                if ((dirtyFlags & 0x3001L) != 0L) {
                    multiSpecSwitchOn = DishBindingUtils.toPrimitiveBoolean(multiSpecValue);
                }
                // safeUnbox turns a null value into false, so an unset multiSpec counts as off.
                multiSpecOn = ViewDataBinding.safeUnbox(multiSpecValue);
                // Bit 0x400000 marks multi-spec off and is tested by the box-charge reload after
                // this block; 0x800000 marks the on case.
                if (multiSpecDirty != 0L) {
                    if (multiSpecOn) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3001L) != 0L) {
                    if (multiSpecOn) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Example: multiSpec true makes the spec layouts VISIBLE and hides the barcode row
                // and its divider; false does the reverse, so exactly one of the two areas is
                // shown.
                if ((dirtyFlags & 0x3001L) != 0L) {
                    specLayoutVisibility = multiSpecOn ? View.VISIBLE : View.GONE;
                    barcodeVisibility = multiSpecOn ? View.GONE : View.VISIBLE;
                }
            }

            // Weightable group: a true value hides the sale-increment row and its divider, and a
            // null value counts as false.
            long weighableDirty = dirtyFlags & 0x3004L;
            if (weighableDirty != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> weightableLiveData = null;
                if (viewModel != null) {
                    weightableLiveData = viewModel.weightable;
                }
                // Id 2 matches onChangeSwitchLiveData, so later weightable changes set bit 0x4.
                updateLiveDataRegistration(2, weightableLiveData);
                Boolean weightableValue = null;
                if (weightableLiveData != null) {
                    weightableValue = weightableLiveData.getValue();
                }
                // Both values come from the same LiveData value: isWeightable decides visibility,
                // while weighableOn, from DishBindingUtils, drives the switch.
                boolean isWeightable = ViewDataBinding.safeUnbox(weightableValue);
                weighableOn = DishBindingUtils.toPrimitiveBoolean(weightableValue);
                if (weighableDirty != 0L) {
                    dirtyFlags |= isWeightable ? 0x8000000L : 0x4000000L;
                }
                deltaAmountVisibility = isWeightable ? View.GONE : View.VISIBLE;
            }

            // Box-charge group. boxChargeLiveData and boxChargeValue are declared outside the
            // group so that the reload after it can fill them again.
            long boxChargeDirty = dirtyFlags & 0x3008L;
            if (boxChargeDirty != 0L) {
                if (viewModel != null) {
                    boxChargeLiveData = viewModel.boxChargeEnabled;
                }
                updateLiveDataRegistration(3, boxChargeLiveData);
                if (boxChargeLiveData != null) {
                    boxChargeValue = boxChargeLiveData.getValue();
                }
                // Example: boxChargeEnabled true gives shelfDividerVisibility GONE; null or false
                // leaves the shelf divider visible.
                boxChargeOn = ViewDataBinding.safeUnbox(boxChargeValue);
                if (boxChargeDirty != 0L) {
                    if (boxChargeOn) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                shelfDividerVisibility = boxChargeOn ? View.GONE : View.VISIBLE;
            }

            // Mobile-display group: unlike the other view-model fields, this LiveData is reached
            // through a getter.
            long mobileDisplayDirty = dirtyFlags & 0x3010L;
            if (mobileDisplayDirty != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> mobileDisplayLiveData = null;
                if (viewModel != null) {
                    mobileDisplayLiveData = viewModel.getMobileDisplayEnabled();
                }
                updateLiveDataRegistration(4, mobileDisplayLiveData);
                boolean mobileDisplayOn = ViewDataBinding.safeUnbox(
                        mobileDisplayLiveData != null ? mobileDisplayLiveData.getValue() : null);
                if (mobileDisplayDirty != 0L) {
                    if (mobileDisplayOn) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // The two visibilities are opposites: enabled shows mobileDisplaySwitch and hides
                // mobileDisplayTwoSwitch, disabled does the reverse. Both switches write
                // setDiancanDisplay, so whichever is visible edits the same flag.
                mobileDisplayTwoVisibility = mobileDisplayOn ? View.GONE : View.VISIBLE;
                mobileDisplayVisibility = mobileDisplayOn ? View.VISIBLE : View.GONE;
            }

            // Dish group: reads the DishSpuWrapper from viewModel.dishBean and derives texts,
            // switch states and per-field edit permissions.
            long dishDirty = dirtyFlags & 0x3020L;
            if (dishDirty != 0L) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = null;
                if (viewModel != null) {
                    dishLiveData = viewModel.dishBean;
                }
                updateLiveDataRegistration(5, dishLiveData);
                DishSpuWrapper dish = null;
                if (dishLiveData != null) {
                    dish = dishLiveData.getValue();
                }
                // Grant flags stay local because each one is only inverted into a Disabled value
                // after the read.
                boolean canWeightGranted = false;
                boolean useBoxGranted = false;
                boolean onlyComboGranted = false;
                boolean printConfigGranted = false;
                boolean manualDiscountGranted = false;
                boolean hasEffectiveTime = false;
                boolean priceChangeGranted = false;
                boolean diancanDisplayGranted = false;
                // With a null dish every text stays null and every editable or granted flag stays
                // false. All switches end up disabled, useBoxVisibility and
                // effectiveTimeVisibility become GONE, and every edit row is bound as not
                // editable.
                if (dish != null) {
                    costPriceText = dish.getDefaultSkuCostPriceText();
                    boxNameEditable = dish.hasDefaultSkuPermission(boxNamePermission);
                    diancanDisplayed = dish.isDiancanDisplayed();
                    aliasNameEditable = dish.hasPermission(aliasNamePermission);
                    tagNames = dish.getFirstTagName();
                    priceText = dish.getDefaultSkuPriceText();
                    tagsEditable = dish.hasPermission(tagsPermission);
                    manualDiscount = dish.isManualDiscount();
                    detailMemoEditable = dish.hasPermission(detailMemoPermission);
                    unitName = dish.getUnitName();
                    canWeightGranted = dish.hasDefaultSkuPermission(canWeightPermission);
                    shelfLifeDaysEditable = dish.hasPermission(shelfLifeDaysPermission);
                    remark2Text = dish.getRemark302();
                    memoEditable = dish.hasPermission(memoPermission);
                    detailMemoText = dish.getDetailMemo();
                    unitDescription = dish.getUnitDisplay();
                    useBox = dish.isUseBox();
                    unitEditable = dish.hasPermission(unitPermission);
                    categoryEditable = dish.hasPermission(categoryPermission);
                    statisticTagNames = dish.getStatisticTagNames();
                    memoText = dish.getMemo();
                    useBoxGranted = dish.hasDefaultSkuPermission(useBoxPermission);
                    onlyComboGranted = dish.hasPermission(onlyComboPermission);
                    onlyCombo = dish.isOnlyCombo();
                    relationBoxCount = dish.getRelationBoxCount();
                    deltaAmountEditable = dish.hasPermission(deltaAmountPermission);
                    minAmountEditable = dish.hasPermission(minAmountPermission);
                    deltaAmountText = dish.getDeltaAmountInteger();
                    printConfigGranted = dish.hasPermission(printConfigPermission);
                    priceEditable = dish.hasDefaultSkuPermission(pricePermission);
                    effectiveTimeText = dish.getEffectiveTimeText();
                    boxNameText = dish.getDefaultBoxName();
                    effectiveTimeEditable = dish.hasPermission(effectiveTimePermission);
                    printConfigNames = dish.getPrintConfigNames();
                    imageUrl = dish.getImageUrl();
                    numMnemonicCode = dish.getNumMnemonicCode();
                    priceChangeSupported = dish.isPriceChangeSupported();
                    shelfLifeDaysText = dish.getShelfLifeDaysText();
                    manualDiscountGranted = dish.hasPermission(manualDiscountPermission);
                    methodText = dish.getMethodText();
                    barcodeText = dish.getDefaultBarcode();
                    memberPriceEditable = dish.hasDefaultSkuPermission(memberPricePermission);
                    remark1Text = dish.getRemark301();
                    memberPriceText = dish.getDefaultSkuMemberPriceText();
                    letterMnemonicCode = dish.getLetterMnemonicCode();
                    saleStatusEditable = dish.hasPermission(saleStatusPermission);
                    saleStatusText = dish.getSaleStatusText();
                    hasEffectiveTime = dish.isSealOnTime();
                    priceChangeGranted = dish.hasPermission(priceChangePermission);
                    originalImageUrl = dish.getCachedImageUrl();
                    spicyDegreeText = dish.getSpicyDegreeText();
                    dishName = dish.getName();
                    nameEditable = dish.hasPermission(namePermission);
                    numMnemonicCodeEditable = dish.hasPermission(numMnemonicCodePermission);
                    minAmountText = dish.getMinAmountText();
                    statisticTagsEditable = dish.hasPermission(statisticTagsPermission);
                    barcodeEditable = dish.hasDefaultSkuPermission(barcodePermission);
                    imageVerifyData = dish.getImageVerifyData();
                    aliasName = dish.getAliasName();
                    remarksEditable = dish.hasPermission(remarksPermission);
                    diancanDisplayGranted = dish.hasPermission(diancanDisplayPermission);
                    spicyDegreeEditable = dish.hasPermission(spicyDegreePermission);
                    costPriceEditable = dish.hasDefaultSkuPermission(costPricePermission);
                    letterMnemonicCodeEditable = dish.hasPermission(letterMnemonicCodePermission);
                    sideSpuNames = dish.getSideSpuNames();
                }
                // Both checks test the same bits as dishDirty and only record local branch bits.
                if (dishDirty != 0L) {
                    dirtyFlags |= useBox ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x3020L) != 0L) {
                    dirtyFlags |= hasEffectiveTime ? 0x20000L : 0x10000L;
                }
                // Each switch's disabled state is the inverse of its own permission.
                // multiSpecSwitch instead follows priceEditable, so without the default-SKU price
                // permission the multi-spec switch is disabled too.
                weighSwitchDisabled = !canWeightGranted;
                useBoxVisibility = useBox ? View.VISIBLE : View.GONE;
                useBoxSwitchDisabled = !useBoxGranted;
                comboSwitchDisabled = !onlyComboGranted;
                printSwitchDisabled = !printConfigGranted;
                multiSpecSwitchDisabled = !priceEditable;
                manualDiscountSwitchDisabled = !manualDiscountGranted;
                // Example: isSealOnTime false hides both saleTimeView and sealTimeDivider; true
                // shows them.
                effectiveTimeVisibility = hasEffectiveTime ? View.VISIBLE : View.GONE;
                priceChangeSwitchDisabled = !priceChangeGranted;
                diancanSwitchDisabled = !diancanDisplayGranted;
            }

            // Other-price group: only the summary string for otherPriceView, left null when the
            // view model or its LiveData is missing.
            if ((dirtyFlags & 0x3040L) != 0L) {
                android.arch.lifecycle.MutableLiveData<String> otherPriceLiveData = null;
                if (viewModel != null) {
                    otherPriceLiveData = viewModel.otherPriceSummary;
                }
                updateLiveDataRegistration(6, otherPriceLiveData);
                if (otherPriceLiveData != null) {
                    otherPriceSummary = otherPriceLiveData.getValue();
                }
            }

            // Print group: printEnabled true checks printEnableSwitch and shows printSlotView and
            // printEnableDivider; null or false hides both.
            long printEnabledDirty = dirtyFlags & 0x3100L;
            if (printEnabledDirty != 0L) {
                android.arch.lifecycle.MutableLiveData<Boolean> printEnabledLiveData = null;
                if (viewModel != null) {
                    printEnabledLiveData = viewModel.printEnabled;
                }
                updateLiveDataRegistration(8, printEnabledLiveData);
                Boolean printEnabledValue = null;
                if (printEnabledLiveData != null) {
                    printEnabledValue = printEnabledLiveData.getValue();
                }
                printEnabledOn = DishBindingUtils.toPrimitiveBoolean(printEnabledValue);
                boolean printEnabledMode = ViewDataBinding.safeUnbox(printEnabledValue);
                if (printEnabledDirty != 0L) {
                    dirtyFlags |= printEnabledMode ? 0x80000000L : 0x40000000L;
                }
                printSlotVisibility = printEnabledMode ? View.VISIBLE : View.GONE;
            }
        }

        // Reached only when the multi-spec group found multiSpec off, which happens only inside
        // the 0x3009 group. Box charge is re-read so the bottom-divider rule has a current value
        // even when only multiSpec was dirty and the 0x3008 group did not run.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                boxChargeLiveData = viewModel.boxChargeEnabled;
            }
            updateLiveDataRegistration(3, boxChargeLiveData);
            if (boxChargeLiveData != null) {
                boxChargeValue = boxChargeLiveData.getValue();
            }
            boxChargeOn = ViewDataBinding.safeUnbox(boxChargeValue);
            if ((dirtyFlags & 0x3008L) != 0L) {
                if (boxChargeOn) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

        // Example: multiSpec false and boxChargeEnabled true, so the reload sets boxChargeOn true
        // and bottomVisibility is GONE; with both false it stays VISIBLE.
        long bottomDirty = dirtyFlags & 0x3009L;
        int bottomVisibility = View.VISIBLE;
        if (bottomDirty != 0L) {
            // hidden when multi-spec is on or box charge is enabled
            if (multiSpecOn) {
                // boxChargeOn is reused here as the hide flag; forcing it true affects only this
                // local and the visibility below, not any LiveData.
                boxChargeOn = true;
            }
            if (bottomDirty != 0L) {
                dirtyFlags |= boxChargeOn ? 0x8000000000L : 0x4000000000L;
            }
            bottomVisibility = boxChargeOn ? View.GONE : View.VISIBLE;
        }

        // Applies every dish-derived value. Permissions decide editability row by row, and the
        // text passed with setControlEditable or setEditAble mostly repeats the hint set in the
        // static block.
        if ((dirtyFlags & 0x3020L) != 0L) {
            // boxCountView shows the dish's related box count; the static block limits it to 1 to
            // 99.
            NgSingleLineNumView.setEditAble(boxCountView, boxNameEditable);
            NgSingleLineNumView.setNumber(boxCountView, relationBoxCount);
            NGSingleLineEditView.setText(costPriceView, costPriceText);
            NGSingleLineEditView.setControlEditable(costPriceView, costPriceEditable, "请输入");
            TextViewBindingAdapter.setText(this.descriptionEdit, detailMemoText);
            NgMemoEditText.setEditable(this.descriptionEdit, detailMemoEditable,
                    this.descriptionEdit.getResources().getString(AppResources.StringRes.ng_dish_detail_description_hint));
            NGSingleLineView.setText(this.saleStatusView, saleStatusText);
            NGSingleLineView.setEditAble(this.saleStatusView, saleStatusEditable, "");
            NGSingleLineEditView.setText(this.saleIncrementView, deltaAmountText);
            NGSingleLineEditView.setControlEditable(this.saleIncrementView, deltaAmountEditable, "请输入");
            NGSingleLineEditView.setText(startSaleCountView, minAmountText);
            NGSingleLineEditView.setControlEditable(startSaleCountView, minAmountEditable, "请输入");
            // boxUseDivider follows useBox directly and is GONE when the dish does not use a box
            // or is null.
            boxUseDivider.setVisibility(useBoxVisibility);
            NGSwitchLineView.setDisable(this.printEnableSwitch, printSwitchDisabled);
            NGSingleLineEditView.setText(aliasEdit, aliasName);
            // The alias row takes its text and editability from the dish; its limit tip, length
            // cap and watcher are attached once in the static block.
            NGSingleLineEditView.setControlEditable(aliasEdit, aliasNameEditable, "请输入菜品别名，例如：红烧肉");
            NGSwitchLineView.setDisable(comboOnlySwitch, comboSwitchDisabled);
            // comboOnlySwitch's state goes back through comboOnlyListener into setOnlyCombo, so
            // the round trip is view to wrapper and sets no dirty bit.
            NGSwitchLineView.setSwitch(comboOnlySwitch, onlyCombo);
            TextViewBindingAdapter.setText(this.memoEdit, memoText);
            NgMemoEditText.setEditable(this.memoEdit, memoEditable,
                    this.memoEdit.getResources().getString(AppResources.StringRes.ng_dish_description_hint));
            NGSingleLineEditView.setText(this.pinyinCodeView, letterMnemonicCode);
            NGSingleLineEditView.setControlEditable(this.pinyinCodeView, letterMnemonicCodeEditable,
                    "请输入拼音助记码，例如：hsr");
            NGSingleLineEditView.setText(this.numberCodeView, numMnemonicCode);
            NGSingleLineEditView.setControlEditable(this.numberCodeView, numMnemonicCodeEditable,
                    "请输入数字助记码，例如：001");
            NGSingleLineView.setText(boxSelectView, boxNameText);
            NGSingleLineView.setEditAble(boxSelectView, boxNameEditable, "请选择");
            NGSingleLineEditView.setText(barCodeView, barcodeText);
            NGSingleLineEditView.setIconEditable(barCodeView, barcodeEditable,
                    barCodeView.getResources().getString(AppResources.StringRes.ng_dish_bar_code_hint),
                    AppCompatResources.getDrawable(barCodeView.getContext(), AppResources.DrawableRes.ng_icon_scan));
            NGSingleLineView.setEditAble(this.categoryView, categoryEditable, "请选择");
            // The image row takes the current URL, the cached URL and the verify data separately,
            // all from the same dish read.
            NgImageDisplayLineView.setImg(imageView, imageUrl);
            NgImageDisplayLineView.setOriginalImgUrl(imageView, originalImageUrl);
            NgImageDisplayLineView.setImageVerifyData(imageView, imageVerifyData);
            NGSingleLineView.setText(methodView, methodText);
            NGSingleLineEditView.setText(nameView, dishName);
            NGSingleLineEditView.setControlEditable(nameView, nameEditable, "请输入菜品名称，例如：东坡肉");
            NGSingleLineView.setText(addonView, sideSpuNames);
            NGSwitchLineView.setDisable(manualDiscountSwitch, manualDiscountSwitchDisabled);
            NGSwitchLineView.setSwitch(manualDiscountSwitch, manualDiscount);
            // unitView and saleUnitView receive the same unit text, description and editability;
            // switchValue decides which one is visible.
            NGSingleLineView.setDescription(unitView, unitDescription);
            NGSingleLineView.setText(unitView, unitName);
            NGSingleLineView.setEditAble(unitView, unitEditable, "请选择");
            NGSingleLineView.setText(printSlotView, printConfigNames);
            NGSingleLineView.setText(cornerMarkView, tagNames);
            NGSingleLineView.setEditAble(cornerMarkView, tagsEditable, "去设置");
            saleTimeView.setVisibility(effectiveTimeVisibility);
            NGSingleLineView.setText(saleTimeView, effectiveTimeText);
            NGSingleLineView.setEditAble(saleTimeView, effectiveTimeEditable, "请选择");
            NGSwitchLineView.setDisable(weighableSwitch, weighSwitchDisabled);
            NGSwitchLineView.setDisable(useBoxSwitch, useBoxSwitchDisabled);
            NGSwitchLineView.setSwitch(useBoxSwitch, useBox);
            // Both mobile-display switches get the same disabled state and checked value, so
            // whichever is visible shows the current flag.
            NGSwitchLineView.setDisable(mobileDisplaySwitch, diancanSwitchDisabled);
            NGSwitchLineView.setSwitch(mobileDisplaySwitch, diancanDisplayed);
            NGSwitchLineView.setDisable(mobileDisplayTwoSwitch, diancanSwitchDisabled);
            NGSwitchLineView.setSwitch(mobileDisplayTwoSwitch, diancanDisplayed);
            NGSwitchLineView.setDisable(multiSpecSwitch, multiSpecSwitchDisabled);
            // cashierPriceSwitch is disabled without the price-change permission and checked from
            // isPriceChangeSupported.
            NGSwitchLineView.setDisable(cashierPriceSwitch, priceChangeSwitchDisabled);
            NGSwitchLineView.setSwitch(cashierPriceSwitch, priceChangeSupported);
            NGSingleLineView.setText(spicyView, spicyDegreeText);
            NGSingleLineView.setEditAble(spicyView, spicyDegreeEditable, "去设置");
            NGSingleLineView.setText(statisticTagView, statisticTagNames);
            NGSingleLineView.setEditAble(statisticTagView, statisticTagsEditable, "去设置");
            NGSingleLineView.setDescription(saleUnitView, unitDescription);
            NGSingleLineView.setText(saleUnitView, unitName);
            NGSingleLineView.setEditAble(saleUnitView, unitEditable, "请选择");
            NGSingleLineEditView.setText(priceView, priceText);
            NGSingleLineEditView.setControlEditable(priceView, priceEditable, "请输入");
            // Both remark rows share the one remarks permission, so they become editable together.
            NGSingleLineEditView.setText(memo1View, remark1Text);
            NGSingleLineEditView.setControlEditable(memo1View, remarksEditable, "请输入");
            NGSingleLineEditView.setText(memo2View, remark2Text);
            NGSingleLineEditView.setControlEditable(memo2View, remarksEditable, "请输入");
            // sealTimeDivider shares effectiveTimeVisibility with saleTimeView, so the divider
            // disappears with its row.
            sealTimeDivider.setVisibility(effectiveTimeVisibility);
            NGSingleLineEditView.setText(shelfLifeView, shelfLifeDaysText);
            NGSingleLineEditView.setControlEditable(shelfLifeView, shelfLifeDaysEditable, "请输入");
            NGSingleLineEditView.setText(memberPriceView, memberPriceText);
            NGSingleLineEditView.setControlEditable(memberPriceView, memberPriceEditable, "请输入");
        }

        // Static setup that runs only on a full rebind: titles, hints, limits, required marks, and
        // every click and inverse listener. Listeners are attached once here and stay attached
        // through later partial passes.
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Box count is limited to 1 to 99; the number itself comes from getRelationBoxCount in
            // the dish group.
            NgSingleLineNumView.setMaxValue(boxCountView, 99);
            NgSingleLineNumView.setMinValue(boxCountView, 1);
            NgSingleLineNumView.setTitle(boxCountView, "餐盒数量");
            // Passes no value-change listener and boxCountWatcher as the inverse listener, which
            // writes the count into the wrapper with setRelationBoxCount.
            NgSingleLineNumView.setNumberListeners(boxCountView,
                    (AddSubNumberLayout.ValueChangeListener) null, boxCountWatcher);
            NGSingleLineEditView.setHint(costPriceView, "请输入");
            NGSingleLineEditView.setTextWatcher(costPriceView, costPriceWatcher);
            NGSingleLineEditView.setTitle(costPriceView, "预估成本");
            NGSingleLineEditView.setUnitText(costPriceView, "元");
            // The three TextViewBindingAdapter callbacks are null, so only the inverse listener
            // reacts to text changes; the same null locals are reused for memoEdit below.
            NgMemoEditText descriptionEdit = this.descriptionEdit;
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, beforeTextChanged, onTextChanged,
                    afterTextChanged, memoWatcher);
            // saleStatusView's id 0x12 reaches case 18, showEnumPicker.
            this.saleStatusView.setOnClickListener(saleStatusClickListener);
            NGSingleLineView.setTitle(this.saleStatusView, "售卖状态");
            // The sale-increment text-limit listener is id 0x15, which reaches case 21,
            // showTextLimitTip.
            NGSingleLineEditView.setTextLimit(this.saleIncrementView, textLimitListener);
            NGSingleLineEditView.setHint(this.saleIncrementView, "请输入");
            NGSingleLineEditView.setTextWatcher(this.saleIncrementView, saleCountWatcher);
            NGSingleLineEditView.setTitle(this.saleIncrementView, "增量售卖数");
            // startSaleCountView's text-limit listener is associationClickListener, id 0x14, so it
            // reaches case 20, showAssociationTip.
            NGSingleLineEditView.setTextLimit(startSaleCountView, associationClickListener);
            NGSingleLineEditView.setHint(startSaleCountView, "请输入");
            NGSingleLineEditView.setRequired(startSaleCountView, true);
            NGSingleLineEditView.setTextWatcher(startSaleCountView, startSaleCountWatcher);
            NGSingleLineEditView.setTitle(startSaleCountView, "菜品起售份数");
            NGSwitchLineView printEnableSwitch = this.printEnableSwitch;
            NGSwitchLineView.setDescription(printEnableSwitch,
                    printEnableSwitch.getResources().getString(AppResources.StringRes.ng_dish_batch_print_enable_description));
            // batchPrintListener writes the switch state into viewModel.printEnabled with
            // setValue; the observer then sets bit 0x100 and the next pass shows or hides the
            // print-slot row.
            NGSwitchLineView.setClickListener(this.printEnableSwitch, batchPrintListener);
            NGSwitchLineView.setTitle(printEnableSwitch,
                    printEnableSwitch.getResources().getString(AppResources.StringRes.ng_dish_batch_print_enable_title));
            // aliasLimitListener is id 0xd, which reaches case 13, showAliasLimitTip; the alias
            // field is capped at 200 characters with setEmojiLimit on.
            NGSingleLineEditView.setTextLimit(aliasEdit, aliasLimitListener);
            NGSingleLineEditView.setEmojiLimit(aliasEdit, true);
            NGSingleLineEditView.setHint(aliasEdit, "请输入菜品别名，例如：红烧肉");
            NGSingleLineEditView.setMaxLength(aliasEdit, 200);
            NGSingleLineEditView.setTextWatcher(aliasEdit, aliasNameWatcher);
            NGSingleLineEditView.setTitle(aliasEdit, "菜品别名");
            NGSwitchLineView.setClickListener(comboOnlySwitch, comboOnlyListener);
            NGSwitchLineView.setTitle(comboOnlySwitch, "仅套餐售卖");
            this.saveAddButton.setOnClickListener(addSpecClickListener);
            this.saveEditButton.setOnClickListener(deleteClickListener);
            this.deleteButton.setOnClickListener(deleteAllClickListener);
            // specTitleText uses id 0x3, which reaches case 3, openSpecEditor.
            this.specTitleText.setOnClickListener(spec2ClickListener);
            // memoEdit's inverse listener is pinyinCodeWatcher, which reads memoEdit and stores it
            // with setMemo, the counterpart of memoText bound from getMemo.
            TextViewBindingAdapter.setTextWatcher(this.memoEdit, beforeTextChanged, onTextChanged,
                    afterTextChanged, pinyinCodeWatcher);
            NGSingleLineEditView.setTextLimit(this.pinyinCodeView, pinyinLimitListener);
            NGSingleLineEditView.setHint(this.pinyinCodeView, "请输入拼音助记码，例如：hsr");
            NGSingleLineEditView.setTextWatcher(this.pinyinCodeView, pinyinWatcher);
            NGSingleLineEditView.setTitle(this.pinyinCodeView, "拼音助记码");
            NGSingleLineEditView.setDescription(this.numberCodeView, "主要用于点菜宝");
            // numberCodeView's text-limit listener is memo1ClickListener, id 0xe, which reaches
            // case 14, showNumberCodeLimitTip; the code is capped at 5 characters.
            NGSingleLineEditView.setTextLimit(this.numberCodeView, memo1ClickListener);
            NGSingleLineEditView.setHint(this.numberCodeView, "请输入数字助记码，例如：001");
            NGSingleLineEditView.setMaxLength(this.numberCodeView, 5);
            NGSingleLineEditView.setTextWatcher(this.numberCodeView, numberCodeWatcher);
            NGSingleLineEditView.setTitle(this.numberCodeView, "数字助记码");
            this.boxSelectView.setOnClickListener(boxSelectClickListener);
            NGSingleLineView.setHint(boxSelectView, "请选择");
            NGSingleLineView.setRequired(boxSelectView, true);
            NGSingleLineView.setTitle(boxSelectView, "选择餐盒");
            // Barcode row setup: a description width from a dimension resource, a 30-character
            // cap, the question icon to case 16 showBarCodeTip and the scan icon to case 17
            // startBarCodeScan.
            NGSingleLineEditView.setDesMaxWidth(barCodeView,
                    barCodeView.getResources().getDimension(AppResources.DimenRes.ng_px280));
            NGSingleLineEditView.setHint(barCodeView,
                    barCodeView.getResources().getString(AppResources.StringRes.ng_dish_bar_code_hint));
            NGSingleLineEditView.setMaxLength(barCodeView, 30);
            NGSingleLineEditView.setQuestionClick(barCodeView, questionClickListener);
            NGSingleLineEditView.setRightIcon(barCodeView,
                    AppCompatResources.getDrawable(barCodeView.getContext(), AppResources.DrawableRes.ng_icon_scan));
            NGSingleLineEditView.setIconClick(barCodeView, scanIconClickListener);
            NGSingleLineEditView.setShowRightIcon(barCodeView, Boolean.valueOf(true));
            NGSingleLineEditView.setTextWatcher(barCodeView, barCodeWatcher);
            NGSingleLineEditView.setTitle(barCodeView,
                    barCodeView.getResources().getString(AppResources.StringRes.ng_dish_bar_code));
            // categoryView's id 0x1 reaches case 1, openCategoryPicker; the row is marked
            // required.
            this.categoryView.setOnClickListener(categoryClickListener);
            NGSingleLineView.setHint(this.categoryView, "请选择");
            NGSingleLineView.setRequired(this.categoryView, true);
            NGSingleLineView.setTitle(this.categoryView, "菜品分类");
            // The image row's id 0x9 reaches case 9, onIconClick; defaultImageRes was set for this
            // full pass.
            NgImageDisplayLineView.setOnClickListener(imageView, imageClickListener);
            NgImageDisplayLineView.setDefaultImg(imageView, defaultImageRes);
            NgImageDisplayLineView.setDescription(imageView, "仅在手机点餐端展示");
            NGSingleLineView.setShowArrow(imageView, true);
            NGSingleLineView.setTitle(imageView, "菜品图片");
            this.methodView.setOnClickListener(methodClickListener);
            NGSingleLineView.setHint(methodView, "去设置");
            NGSingleLineView.setTitle(methodView, "菜品做法");
            // Dish name: emoji limit on, required, and capped at 200 characters; dishNameWatcher
            // writes it back with setName.
            NGSingleLineEditView.setEmojiLimit(nameView, true);
            NGSingleLineEditView.setHint(nameView, "请输入菜品名称，例如：东坡肉");
            NGSingleLineEditView.setRequired(nameView, true);
            NGSingleLineEditView.setMaxLength(nameView, 200);
            NGSingleLineEditView.setTextWatcher(nameView, dishNameWatcher);
            NGSingleLineEditView.setTitle(nameView, "菜品名称");
            // barCodeArea uses id 0x19, which reaches case 25, toggleMoreInfo.
            this.barCodeArea.setOnClickListener(barCodeClickListener);
            // addonView's id 0xb reaches case 11, openSideSettings; methodView above uses 0xa,
            // case 10, openMethodSettings.
            this.addonView.setOnClickListener(practiceClickListener);
            NGSingleLineView.setHint(addonView, "去设置");
            NGSingleLineView.setTitle(addonView, "菜品加料");
            NGSwitchLineView.setDescription(manualDiscountSwitch,
                    manualDiscountSwitch.getResources().getString(AppResources.StringRes.ng_dish_manual_discount_des));
            NGSwitchLineView.setClickListener(manualDiscountSwitch, manualDiscountListener);
            NGSwitchLineView.setTitle(manualDiscountSwitch,
                    manualDiscountSwitch.getResources().getString(AppResources.StringRes.ng_dish_manual_discount_support));
            // unitView's id 0x7 and saleUnitView's id 0x2 both reach openUnitPicker, so whichever
            // unit row is visible opens the same picker.
            this.unitView.setOnClickListener(unitClickListener);
            NGSingleLineView.setHint(unitView, "请选择");
            NGSingleLineView.setRequired(unitView, false);
            NGSingleLineView.setTitle(unitView, "菜品单位");
            NGSingleLineView.setDescription(otherPriceView, "正餐专用设置");
            NGSingleLineView.setHint(otherPriceView, "去设置");
            NGSingleLineView.setTitle(otherPriceView, "其他价格");
            // The low-version tag on otherPriceView is id 0x6, case 6, showVersionDialog for
            // DISH_MENU_MULTI_PRICE; the tag's visibility comes from handler.isVersionHidden in
            // the 0x2400 group.
            NGSingleLineView.setLowVersionTagClick(otherPriceView, lowVersionTagClickListener);
            // otherPriceArea's id 0x5 reaches case 5, onBarCodeReset.
            this.otherPriceArea.setOnClickListener(otherPriceClickListener);
            // printSlotView's id 0x8 reaches case 8, openPrintConfig.
            this.printSlotView.setOnClickListener(printSlotClickListener);
            NGSingleLineView.setHint(printSlotView, "去设置");
            NGSingleLineView.setRequired(printSlotView, true);
            NGSingleLineView.setTitle(this.printSlotView, "选择打印档口");
            // cornerMarkView's id 0x18 reaches case 24, openTagPicker.
            this.cornerMarkView.setOnClickListener(markClickListener);
            NGSingleLineView.setDescription(cornerMarkView, "仅在手机点餐端展示");
            NGSingleLineView.setHint(cornerMarkView, "去设置");
            NGSingleLineView.setTitle(this.cornerMarkView, "菜品角标");
            // saleTimeView uses shelfLifeClickListener, id 0x13, which reaches case 19,
            // showDescriptionPopup.
            this.saleTimeView.setOnClickListener(shelfLifeClickListener);
            NGSingleLineView.setHint(saleTimeView, "请选择");
            NGSingleLineView.setRequired(saleTimeView, true);
            NGSingleLineView.setTitle(this.saleTimeView, "启售时间");
            // duplicateDishListener reads weighableSwitch and sets viewModel.weightable with
            // setValue, so the observer sets bit 0x4 and the next pass updates the sale-increment
            // row.
            NGSwitchLineView.setClickListener(weighableSwitch, duplicateDishListener);
            NGSwitchLineView.setTitle(weighableSwitch, "称重菜");
            NGSwitchLineView.setClickListener(useBoxSwitch, useBoxListener);
            NGSwitchLineView.setTitle(useBoxSwitch, "是否使用餐盒");
            NGSwitchLineView.setDescription(mobileDisplaySwitch, "关闭后，该菜品在手机点餐端不展示");
            NGSwitchLineView.setClickListener(mobileDisplaySwitch, mobileDisplayListener);
            NGSwitchLineView.setTitle(mobileDisplaySwitch, "手机点餐端展示");
            NGSwitchLineView.setDescription(mobileDisplayTwoSwitch, "关闭后，该菜品在手机点餐端不展示");
            NGSwitchLineView.setClickListener(mobileDisplayTwoSwitch, mobileDisplayTwoListener);
            NGSwitchLineView.setTitle(mobileDisplayTwoSwitch, "手机点餐端展示");
            NGSwitchLineView.setDescription(multiSpecSwitch, "为菜品添加大份、小份等多种规格");
            // multiSpecListener sets viewModel.multiSpec with setValue; the resulting 0x1 bit
            // switches between the spec layouts and the barcode row and rechecks the bottom
            // divider.
            NGSwitchLineView.setClickListener(multiSpecSwitch, multiSpecListener);
            NGSwitchLineView.setTitle(multiSpecSwitch, "多规格");
            NGSwitchLineView.setDescription(cashierPriceSwitch, "开启后，在收银机上可以临时修改菜品价格");
            NGSwitchLineView.setClickListener(cashierPriceSwitch, cashierPriceListener);
            NGSwitchLineView.setTitle(cashierPriceSwitch, "收银端可临时改价");
            // spicyView's id 0x17 reaches case 23, openSpicyPicker; statisticTagView below uses
            // 0x16, case 22.
            this.spicyView.setOnClickListener(spicyClickListener);
            NGSingleLineView.setDescription(spicyView, "仅在手机点餐端展示");
            NGSingleLineView.setHint(spicyView, "去设置");
            NGSingleLineView.setTitle(spicyView, "辣度");
            this.statisticTagView.setOnClickListener(statTagClickListener);
            NGSingleLineView.setDescription(statisticTagView, "将用于报表统计筛选");
            NGSingleLineView.setHint(statisticTagView, "去设置");
            NGSingleLineView.setTitle(statisticTagView, "统计标签");
            this.saleUnitView.setOnClickListener(saleUnitClickListener);
            NGSingleLineView.setHint(saleUnitView, "请选择");
            NGSingleLineView.setRequired(saleUnitView, false);
            NGSingleLineView.setTitle(saleUnitView, "菜品单位");
            // priceLimitListener's id 0x4 reaches case 4, showPriceLimitTip, which needs no
            // handler.
            NGSingleLineEditView.setTextLimit(priceView, priceLimitListener);
            NGSingleLineEditView.setHint(priceView, "请输入");
            NGSingleLineEditView.setRequired(priceView, true);
            NGSingleLineEditView.setTextWatcher(priceView, priceWatcher);
            NGSingleLineEditView.setTitle(priceView, "价格");
            NGSingleLineEditView.setUnitText(priceView, "元");
            NGSingleLineEditView.setEmojiLimit(memo1View, true);
            NGSingleLineEditView.setHint(memo1View, "请输入");
            // Remarks use setMaxSize 48 and shelf life uses setMaxSize 3, while name, alias,
            // number code and barcode use setMaxLength.
            NGSingleLineEditView.setMaxSize(memo1View, 48);
            NGSingleLineEditView.setTextWatcher(memo1View, memo1Watcher);
            NGSingleLineEditView.setTitle(memo1View, "备注1");
            NGSingleLineEditView.setEmojiLimit(memo2View, true);
            NGSingleLineEditView.setHint(memo2View, "请输入");
            NGSingleLineEditView.setMaxSize(memo2View, 48);
            NGSingleLineEditView.setTextWatcher(memo2View, memo2Watcher);
            NGSingleLineEditView.setTitle(memo2View, "备注2");
            NGSingleLineEditView.setHint(shelfLifeView, "请输入");
            NGSingleLineEditView.setMaxSize(shelfLifeView, 3);
            NGSingleLineEditView.setTextWatcher(shelfLifeView, shelfLifeWatcher);
            NGSingleLineEditView.setTitle(shelfLifeView,
                    shelfLifeView.getResources().getString(AppResources.StringRes.ng_dish_shelf_life_days));
            NGSingleLineEditView.setUnitText(shelfLifeView, "天");
            NGSingleLineEditView.setHint(memberPriceView, "请输入");
            NGSingleLineEditView.setTextWatcher(memberPriceView, memberPriceWatcher);
            NGSingleLineEditView.setTitle(memberPriceView, "会员价");
            NGSingleLineEditView.setUnitText(memberPriceView, "元");
        }
        // Weightable results: the sale-increment row and its divider share one visibility, and the
        // switch shows weighableOn.
        if ((dirtyFlags & 0x3004L) != 0L) {
            this.saleIncrementView.setVisibility(deltaAmountVisibility);
            this.saleIncrementDivider.setVisibility(deltaAmountVisibility);
            NGSwitchLineView.setSwitch(weighableSwitch, weighableOn);
        }
        // Example: switchValue false makes ownerDivider and unitView VISIBLE and comboDivider and
        // saleUnitView GONE.
        if ((dirtyFlags & 0x2800L) != 0L) {
            this.ownerDivider.setVisibility(switchOffVisibility);
            this.comboDivider.setVisibility(switchOnVisibility);
            this.unitView.setVisibility(switchOffVisibility);
            this.saleUnitView.setVisibility(switchOnVisibility);
        }
        // Print results: the switch state and the print-slot row and divider change together under
        // 0x3100.
        if ((dirtyFlags & 0x3100L) != 0L) {
            NGSwitchLineView.setSwitch(this.printEnableSwitch, printEnabledOn);
            this.printEnableDivider.setVisibility(printSlotVisibility);
            this.printSlotView.setVisibility(printSlotVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.shelfDivider.setVisibility(shelfDividerVisibility);
        }
        // Multi-spec results apply only under 0x3001, so a box-charge change on its own leaves
        // these views untouched.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.specOperationLayout.setVisibility(specLayoutVisibility);
            this.operationLayout.setVisibility(specLayoutVisibility);
            this.barCodeView.setVisibility(barcodeVisibility);
            this.barCodeDivider.setVisibility(barcodeVisibility);
            NGSwitchLineView.setSwitch(multiSpecSwitch, multiSpecSwitchOn);
        }
        // imageLimited comes from handler.hasIcon and is passed as the image line's flag;
        // multiPriceLimited drives the low-version tag.
        if ((dirtyFlags & 0x2400L) != 0L) {
            NgImageDisplayLineView.setLineVisible(imageView, Boolean.valueOf(imageLimited), 0);
            NGSingleLineView.setLowVersionTag(otherPriceView, multiPriceLimited);
        }
        // The bottom divider uses the combined rule from the 0x3009 group, so it updates when
        // either multiSpec or box charge changes.
        if ((dirtyFlags & 0x3009L) != 0L) {
            this.bottomDivider.setVisibility(bottomVisibility);
        }
        // Only the text is set here; otherPriceView's title, hint and tag click were set in the
        // static block.
        if ((dirtyFlags & 0x3040L) != 0L) {
            NGSingleLineView.setText(otherPriceView, otherPriceSummary);
        }
        // Exactly one mobile-display switch is visible after this step, as the two visibilities
        // were computed as opposites.
        if ((dirtyFlags & 0x3010L) != 0L) {
            this.mobileDisplaySwitch.setVisibility(mobileDisplayVisibility);
            this.mobileDisplayTwoSwitch.setVisibility(mobileDisplayTwoVisibility);
        }
        // Each include runs its own pending bindings after this binding's views are set.
        executeBindingsOn(addSpecTitleBinding);
        executeBindingsOn(this.departmentBinding);
        executeBindingsOn(taxRateBinding);
    }

    /**
     * Routes a click by the ClickCallback id. Handler cases read this.handler at click time and do
     * nothing when it is null. Cases 4, 13, 14, 15, 20 and 21 call static DishUpdateHelper tips
     * and work without a handler.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // From categoryView, id 0x1.
            case 1: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openCategoryPicker();
                }
                break;
            }
            // From saleUnitView, id 0x2; case 7 reaches the same method from unitView.
            case 2: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openUnitPicker();
                }
                break;
            }
            // From specTitleText, id 0x3.
            case 3: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openSpecEditor();
                }
                break;
            }
            // Price text-limit tip from priceView.
            case 4:
                DishUpdateHelper.showPriceLimitTip();
                break;
            // From otherPriceArea, id 0x5.
            case 5: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.onBarCodeReset();
                }
                break;
            }
            // From the low-version tag on otherPriceView.
            case 6: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.showVersionDialog(VersionFeature.DISH_MENU_MULTI_PRICE);
                }
                break;
            }
            // From unitView, id 0x7.
            case 7: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openUnitPicker();
                }
                break;
            }
            // From printSlotView, id 0x8.
            case 8: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openPrintConfig();
                }
                break;
            }
            // From the image row, id 0x9.
            case 9: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.onIconClick();
                }
                break;
            }
            // From methodView, id 0xa.
            case 10: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openMethodSettings();
                }
                break;
            }
            // From addonView, id 0xb.
            case 11: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openSideSettings();
                }
                break;
            }
            // From boxSelectView, id 0xc.
            case 12: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openBoxPicker();
                }
                break;
            }
            // Alias text-limit tip from aliasEdit.
            case 13:
                DishUpdateHelper.showAliasLimitTip();
                break;
            // Text-limit tip from numberCodeView.
            case 14:
                DishUpdateHelper.showNumberCodeLimitTip();
                break;
            // Text-limit tip from pinyinCodeView.
            case 15:
                DishUpdateHelper.showPinyinTip();
                break;
            // From the question icon on barCodeView.
            case 16: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.showBarCodeTip();
                }
                break;
            }
            // From the scan icon on barCodeView.
            case 17: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.startBarCodeScan();
                }
                break;
            }
            // From saleStatusView, id 0x12.
            case 18: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.showEnumPicker();
                }
                break;
            }
            // From saleTimeView, id 0x13.
            case 19: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.showDescriptionPopup();
                }
                break;
            }
            // Text-limit tip from startSaleCountView.
            case 20:
                DishUpdateHelper.showAssociationTip();
                break;
            // Text-limit tip from saleIncrementView.
            case 21:
                DishUpdateHelper.showTextLimitTip();
                break;
            // From statisticTagView, id 0x16.
            case 22: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openStatisticTagPicker();
                }
                break;
            }
            // From spicyView, id 0x17.
            case 23: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openSpicyPicker();
                }
                break;
            }
            // From cornerMarkView, id 0x18.
            case 24: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.openTagPicker();
                }
                break;
            }
            case 25: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.toggleMoreInfo();
                }
                break;
            }
            // From saveAddButton, id 0x1a.
            case 26: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.saveDraft();
                }
                break;
            }
            // From saveEditButton, id 0x1b.
            case 27: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.onSubmit();
                }
                break;
            }
            // From deleteButton, id 0x1c.
            case 28: {
                DishUpdateFragment handler = this.handler;
                if (handler != null) {
                    handler.publishDish();
                }
                break;
            }
            // Ids outside 1 to 28 are ignored; every id assigned in the constructor has a case
            // above.
            default:
                break;
        }
    }

    // Two-way bindings that write view edits back into the view model
    private InverseBindingListener boxCountWatcher = new InverseBindingListener() {
        // The inverse listeners below each read one control's current value and write it back; a
        // null view model, LiveData or dish drops the edit silently. This one stores the stepper
        // number with setRelationBoxCount on the wrapper, not via setValue on dishBean, so bit
        // 0x20 is not set.
        @Override
        public void onChange() {
            int number = NgSingleLineNumView.getNumber(boxCountView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setRelationBoxCount(number);
                    }
                }
            }
        }
    };
    /**
     * Passes the cost-price text to setDefaultSkuCostPriceText exactly as typed; the binding does
     * not parse it.
     */
    private InverseBindingListener costPriceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(costPriceView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDefaultSkuCostPriceText(text);
                    }
                }
            }
        }
    };
    /**
     * Reads descriptionEdit and stores it with setDetailMemo, the counterpart of the detail memo
     * bound from getDetailMemo.
     */
    private InverseBindingListener memoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionEdit);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDetailMemo(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the sale-increment text with setDeltaAmount; the row hides for weighable dishes, but
     * the watcher stays attached.
     */
    private InverseBindingListener saleCountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(saleIncrementView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDeltaAmount(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the start-sale count text with setMinAmount, matching the required startSaleCountView
     * row.
     */
    private InverseBindingListener startSaleCountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(startSaleCountView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setMinAmount(text);
                    }
                }
            }
        }
    };
    /**
     * Unlike the dish-field watchers, this one updates viewModel.printEnabled through setValue, so
     * the print-slot row shows or hides on the next pass.
     */
    private InverseBindingListener batchPrintListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(printEnableSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<Boolean> printEnabledLiveData = viewModel.printEnabled;
                if (printEnabledLiveData != null) {
                    DishBindingUtils.bossBox(checked);
                    printEnabledLiveData.setValue(DishBindingUtils.bossBox(checked));
                }
            }
        }
    };
    /**
     * Stores the alias text with setAliasName on the wrapper.
     */
    private InverseBindingListener aliasNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(aliasEdit);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setAliasName(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the combo-only switch state with setOnlyCombo on the wrapper.
     */
    private InverseBindingListener comboOnlyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(comboOnlySwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setOnlyCombo(checked);
                    }
                }
            }
        }
    };
    /**
     * Reads memoEdit and stores it with setMemo; the pinyin code itself is handled by
     * pinyinWatcher below.
     */
    private InverseBindingListener pinyinCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(memoEdit);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setMemo(text);
                    }
                }
            }
        }
    };
    /**
     * Stores pinyinCodeView's text with setLetterMnemonicCode.
     */
    private InverseBindingListener pinyinWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(pinyinCodeView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setLetterMnemonicCode(text);
                    }
                }
            }
        }
    };
    /**
     * Stores numberCodeView's text, capped at 5 characters by the static setup, with
     * setNumMnemonicCode.
     */
    private InverseBindingListener numberCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(numberCodeView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setNumMnemonicCode(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the barcode text with setDefaultBarcode; the row is hidden while multi-spec is on,
     * but the watcher stays attached.
     */
    private InverseBindingListener barCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(barCodeView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDefaultBarcode(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the dish name with setName; the view limits it to 200 characters.
     */
    private InverseBindingListener dishNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(nameView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setName(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the manual-discount switch state with setManualDiscount on the wrapper.
     */
    private InverseBindingListener manualDiscountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(manualDiscountSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setManualDiscount(checked);
                    }
                }
            }
        }
    };
    /**
     * Reads weighableSwitch and sets viewModel.weightable with setValue, so bit 0x4 is set and the
     * sale-increment row hides when the switch is on.
     */
    private InverseBindingListener duplicateDishListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(weighableSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<Boolean> weightableLiveData = viewModel.weightable;
                if (weightableLiveData != null) {
                    DishBindingUtils.bossBox(checked);
                    weightableLiveData.setValue(DishBindingUtils.bossBox(checked));
                }
            }
        }
    };
    /**
     * Stores useBox on the wrapper only. The write sets no dirty bit, so boxUseDivider's
     * visibility changes on the next pass that re-reads dishBean.
     */
    private InverseBindingListener useBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(useBoxSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setUseBox(checked);
                    }
                }
            }
        }
    };
    /**
     * Both mobile-display watchers write setDiancanDisplay, and only the visible switch can be
     * toggled, since the other is GONE.
     */
    private InverseBindingListener mobileDisplayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(mobileDisplaySwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDiancanDisplay(checked);
                    }
                }
            }
        }
    };
    /**
     * Same write as mobileDisplayListener, used while the display flag is off and this switch is
     * the visible one.
     */
    private InverseBindingListener mobileDisplayTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(mobileDisplayTwoSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDiancanDisplay(checked);
                    }
                }
            }
        }
    };
    /**
     * Sets viewModel.multiSpec with setValue, which sets bit 0x1 and swaps the spec layouts and
     * barcode row on the next pass.
     */
    private InverseBindingListener multiSpecListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(multiSpecSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<Boolean> multiSpecLiveData = viewModel.multiSpec;
                if (multiSpecLiveData != null) {
                    DishBindingUtils.bossBox(checked);
                    multiSpecLiveData.setValue(DishBindingUtils.bossBox(checked));
                }
            }
        }
    };
    /**
     * Stores the cashier price-change switch state with setPriceChangeSupported.
     */
    private InverseBindingListener cashierPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = NGSwitchLineView.getSwitch(cashierPriceSwitch);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setPriceChangeSupported(checked);
                    }
                }
            }
        }
    };
    /**
     * Stores the price text with setDefaultSkuPriceText as typed.
     */
    private InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(priceView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDefaultSkuPriceText(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the first remark with setRemark301, which the view caps with setMaxSize 48.
     */
    private InverseBindingListener memo1Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(memo1View);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setRemark301(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the second remark with setRemark302, also capped with setMaxSize 48.
     */
    private InverseBindingListener memo2Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(memo2View);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setRemark302(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the shelf-life text with setShelfLifeDays; the view caps it with setMaxSize 3.
     */
    private InverseBindingListener shelfLifeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(shelfLifeView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setShelfLifeDays(text);
                    }
                }
            }
        }
    };
    /**
     * Stores the member-price text with setDefaultSkuMemberPriceText as typed.
     */
    private InverseBindingListener memberPriceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = NGSingleLineEditView.getText(memberPriceView);
            DishUpdateViewModel viewModel = DishUpdateBindingImpl.this.viewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<DishSpuWrapper> dishLiveData = viewModel.dishBean;
                if (dishLiveData != null) {
                    DishSpuWrapper dish = dishLiveData.getValue();
                    if (dish != null) {
                        dish.setDefaultSkuMemberPriceText(text);
                    }
                }
            }
        }
    };

}
