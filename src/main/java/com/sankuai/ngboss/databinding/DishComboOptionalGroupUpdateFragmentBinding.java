/*
 * Drives the combo optional-group edit screen from four variables: a DishComboGroupTO item, a
 * hideBottom flag, a DishComboGroupFragment handler and a DishComboViewModel. Each setter sets its
 * own dirty bit and requests a rebind; executeBindings snapshots the bits and, per bit group,
 * derives and applies values. The item supplies texts, the switch state and per-field permissions.
 * hideBottom toggles the bottom bar, the handler backs the two tip icons, and viewModel.statusCode
 * shows or hides the required-count block. Fixed click callbacks route to onClick by id. Text
 * typed into the percent field flows back into the item. The included tips binding is invalidated,
 * checked, given the lifecycle owner and executed alongside this one.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboGroupFragment;
import com.sankuai.ngboss.mainfeature.other.adapter.ViewMarginUtils;

public class DishComboOptionalGroupUpdateFragmentBinding extends DishComboOptionalGroupUpdateFragmentBindingBase implements ClickCallback.ClickCallbackListener {

    /**
     * 28 slots in total; the tips layout included in the container at slot 1 is placed at slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"ng_dish_combo_set_tips"}, new int[]{16}, new int[]{com.sankuai.ngboss.AppResources.LayoutIds.ng_dish_combo_set_tips});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expressions are located by id into slots 17 to 27 and handed to
        // the base class.
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_optional_group_title, 17);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_ll_dish_combo_optional, 18);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_optional_group_price, 19);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_combo_optional_group_title, 20);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_dish_combo_optional_group_num, 21);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_dish_combo_optional_group_price, 22);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_rv_dish_combo_optional_group_list, 23);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_dish_combo_optional_group_required_num, 24);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_selected_num, 25);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_combo_edit_operation, 26);
        sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_dish_association, 27);
    }
    // listeners
    private QuantityTipClickListener quantityTipListener;
    private PriceTipClickListener priceTipListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener com_sankuai_ngboss_ui_edit_NgInputEditText_TextChange = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(percentEdit);
            // localize variables for thread safety
            DishComboGroupTO item = DishComboOptionalGroupUpdateFragmentBinding.this.item;
            if (item != null) {
                item.setPercentStr(callbackArg_0);
            }
        }
    };
    // 0x1: viewModel.statusCode, 0x2: item, 0x4: hideBottom, 0x8: handler, 0x10: viewModel, 0x20: all bindings
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout optionalContainer;
    private final View countDivider;
    private final android.widget.RelativeLayout requiredContainer;
    private final DishComboSetTipsBinding setTipBinding;
    private final android.widget.Button saveButton;
    private final android.widget.RelativeLayout bottomContainer;
    private final View bottomDivider;
    private final View.OnClickListener dishSelectorClickCallback;
    private final View.OnClickListener skuListClickCallback;
    private final View.OnClickListener saveClickCallback;
    private final View.OnClickListener amountClickCallback;

    public DishComboOptionalGroupUpdateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DishComboOptionalGroupUpdateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local id 0, used for viewModel.statusCode.
        super(bindingComponent, root, 1
            , (com.sankuai.ngboss.ui.edit.NgInputEditText) bindings[13]
            , (com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView) bindings[27]
            , (com.sankuai.ngboss.ui.line.NGSwitchLineView) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.sankuai.ngboss.ui.edit.NgInputEditText) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionalContainer = (android.widget.LinearLayout) bindings[1];
        this.optionalContainer.setTag(null);
        this.countDivider = (android.view.View) bindings[11];
        this.countDivider.setTag(null);
        this.requiredContainer = (android.widget.RelativeLayout) bindings[12];
        this.requiredContainer.setTag(null);
        // The included tips layout is a child binding, so it is registered rather than having a
        // tag cleared.
        this.setTipBinding = (DishComboSetTipsBinding) bindings[16];
        setContainedBinding(setTipBinding);
        this.saveButton = (android.widget.Button) bindings[15];
        this.saveButton.setTag(null);
        this.bottomContainer = (android.widget.RelativeLayout) bindings[3];
        this.bottomContainer.setTag(null);
        this.bottomDivider = (android.view.View) bindings[5];
        this.bottomDivider.setTag(null);
        this.amountEdit.setTag(null);
        this.multiCheckSwitch.setTag(null);
        this.percentEdit.setTag(null);
        this.quantityTipImage.setTag(null);
        this.priceTipImage.setTag(null);
        this.relatedSkuText.setTag(null);
        this.nameEdit.setTag(null);
        this.amountText.setTag(null);
        this.selectSkuText.setTag(null);
        setRootTag(root);
        // listeners
        dishSelectorClickCallback = new ClickCallback(this, 2);
        skuListClickCallback = new ClickCallback(this, 3);
        saveClickCallback = new ClickCallback(this, 4);
        amountClickCallback = new ClickCallback(this, 1);
        // Runs last, so the first pass sees every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        // A full refresh also redoes the included tips layout, otherwise it could keep stale
        // values.
        setTipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending for this screen.
        if (setTipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setItem(DishComboGroupTO item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }
    @Override
    public void setHideBottom(java.lang.Boolean hideBottom) {
        // A null value is unboxed to false in executeBindings, so null keeps the bottom bar
        // visible.
        this.hideBottom = hideBottom;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.hideBottom);
        super.requestRebind();
    }
    @Override
    public void setHandler(DishComboGroupFragment handler) {
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DishComboViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child gets the same owner so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.setTipBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the statusCode LiveData registered in executeBindings; no other id is
        // watched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusCode((android.arch.lifecycle.MutableLiveData<Integer>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusCode(android.arch.lifecycle.MutableLiveData<Integer> viewModelStatusCode, int fieldId) {
        // Only a whole-object change (BR.all) marks bit 0x1; any other field id returns false and
        // triggers no rebind.
        if (fieldId == com.sankuai.ngboss.BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals so one pass uses a consistent set even if setters
        // run meanwhile.
        DishComboGroupTO item = this.item;
        java.lang.Boolean hideBottom = this.hideBottom;
        DishComboGroupFragment handler = this.handler;
        DishComboViewModel viewModel = this.viewModel;
        java.lang.String percentStr = null;
        java.lang.String name = null;
        boolean canMultiChecked = false;
        boolean namePermission = false;
        boolean percentPermission = false;
        boolean amountPermission = false;
        boolean multiCheckDisabled = false;
        int relatedSkuVisibility = View.VISIBLE;
        float selectSkuMarginRight = 0.0f;
        int bottomVisibility = View.VISIBLE;
        QuantityTipClickListener quantityTipClick = null;
        PriceTipClickListener priceTipClick = null;
        int requiredContainerVisibility = View.VISIBLE;
        int countDividerVisibility = View.VISIBLE;

        // Item-dependent values are recomputed on a new item (0x2) or a full pass (0x20); each
        // permission key is checked against the item.
        if ((dirtyFlags & 0x22L) != 0) {
            java.lang.String canCheckBoxKey = DishComboPermission.COMBO_CANCHECKBOX_PERMISSION.getKey();
            java.lang.String nameKey = DishComboPermission.COMBO_NAME_PERMISSION.getKey();
            java.lang.String relatedSkuKey = DishComboPermission.COMBO_RELATEDSKUIDS_PERMISSION.getKey();
            java.lang.String percentKey = DishComboPermission.COMBO_PERCENT_PERMISSION.getKey();
            java.lang.String amountKey = DishComboPermission.COMBO_AMOUNT_PERMISSION.getKey();
            boolean canCheckBoxPermission = false;
            boolean relatedSkuPermission = false;

                // A null item leaves every permission false, texts null and the switch off, which
                // also hides the related-SKU button and makes the select-SKU margin zero.
                if (item != null) {
                    // read item.getCanMultiChecked()
                    canMultiChecked = item.getCanMultiChecked();
                    canCheckBoxPermission = item.hasPermission(canCheckBoxKey);
                    // read item.getPercentStr()
                    percentStr = item.getPercentStr();
                    // read item.getName()
                    name = item.getName();
                    namePermission = item.hasPermission(nameKey);
                    relatedSkuPermission = item.hasPermission(relatedSkuKey);
                    percentPermission = item.hasPermission(percentKey);
                    amountPermission = item.hasPermission(amountKey);
                }

                if(relatedSkuPermission) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }

                // The switch is disabled exactly when the item lacks the can-checkbox permission.
                multiCheckDisabled = !canCheckBoxPermission;
                relatedSkuVisibility = relatedSkuPermission ? View.VISIBLE : View.GONE;
                // read ng_px40 : ng_px0
                selectSkuMarginRight = selectSkuText.getResources().getDimension(relatedSkuPermission ? com.sankuai.ngboss.AppResources.DimenRes.ng_px40 : com.sankuai.ngboss.AppResources.DimenRes.ng_px0);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns null into false, so the bar is hidden only when hideBottom is
            // explicitly true.
            boolean hidden = ViewDataBinding.safeUnbox(hideBottom);

                if (hidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            // read hideBottom ? View.GONE : View.VISIBLE
            bottomVisibility = hidden ? View.GONE : View.VISIBLE;
        }

        // When the handler is null both click values stay null, and the tip icons' listeners are
        // cleared further down.
        if ((dirtyFlags & 0x28L) != 0) {


                if (handler != null) {
                    if (quantityTipListener == null) {
                        quantityTipListener = new QuantityTipClickListener();
                    }
                    quantityTipClick = quantityTipListener.setFragment(handler);
                    if (priceTipListener == null) {
                        priceTipListener = new PriceTipClickListener();
                    }
                    priceTipClick = priceTipListener.setFragment(handler);
                }
        }

        // Recomputed when the status value changes (0x1), the view model changes (0x10) or on a
        // full pass.
        if ((dirtyFlags & 0x31L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusCode = null;

            if (viewModel != null) {
                // read viewModel.statusCode
                viewModelStatusCode = viewModel.statusCode;
            }
            // Moves observation of local field 0 to the current LiveData, or drops it when null,
            // so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelStatusCode);

            // read viewModel.statusCode.getValue()
            int statusCode = ViewDataBinding.safeUnbox(viewModelStatusCode != null ? viewModelStatusCode.getValue() : null);
            boolean statusCodePositive = statusCode > 0;
            // For an int, "> 0" and ">= 1" agree, so the divider and the required container always
            // share one visibility.
            boolean statusCodeAtLeastOne = ViewDataBinding.safeUnbox(Boolean.valueOf(statusCode >= 1));
            boolean showCountDivider = ViewDataBinding.safeUnbox(Boolean.valueOf(statusCodePositive));

            if(statusCodeAtLeastOne) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(showCountDivider) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
                requiredContainerVisibility = statusCodeAtLeastOne ? View.VISIBLE : View.GONE;
                countDividerVisibility = showCountDivider ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.countDivider.setVisibility(countDividerVisibility);
            this.requiredContainer.setVisibility(requiredContainerVisibility);
        }
        // These settings depend on no variable, so they are applied only on a full pass: click
        // listeners, fixed titles and hints, and the percent text watcher.
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveButton.setOnClickListener(saveClickCallback);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setDescription(multiCheckSwitch, multiCheckSwitch.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_combo_group_select_tip));
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setTitle(multiCheckSwitch, multiCheckSwitch.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_combo_group_can_multi_checked));
            // Only the last slot is filled, so each text change just runs the inverse listener
            // that writes the percent back into the item.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(percentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, com_sankuai_ngboss_ui_edit_NgInputEditText_TextChange);
            this.relatedSkuText.setOnClickListener(skuListClickCallback);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setDescription(nameEdit, "");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setHint(nameEdit, nameEdit.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_combo_group_name_tip));
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setSingleLine(nameEdit, true);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTag(nameEdit, "");
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setTitle(nameEdit, nameEdit.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_combo_group_name));
            this.amountText.setOnClickListener(amountClickCallback);
            this.selectSkuText.setOnClickListener(dishSelectorClickCallback);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.bottomContainer.setVisibility(bottomVisibility);
            this.bottomDivider.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(amountEdit, amountPermission);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setDisable(multiCheckSwitch, multiCheckDisabled);
            com.sankuai.ngboss.ui.line.NGSwitchLineView.setSwitch(multiCheckSwitch, canMultiChecked);
            // TextViewBindingAdapter.setText skips text that is unchanged, so a rebind with the
            // same percent does not rewrite the field or move the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(percentEdit, percentStr);
            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(percentEdit, percentPermission);
            this.relatedSkuText.setVisibility(relatedSkuVisibility);
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setText(nameEdit, name);
            // Name editability follows the name permission; the hint string is passed along with
            // it.
            com.sankuai.ngboss.ui.line.NGSingleLineEditView.setControlEditable(nameEdit, namePermission, nameEdit.getResources().getString(com.sankuai.ngboss.AppResources.StringRes.ng_dish_combo_group_name_tip));
            ViewMarginUtils.setMarginRight(selectSkuText, selectSkuMarginRight);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null value removes any earlier listener, so tips stop responding once the handler
            // is cleared.
            this.quantityTipImage.setOnClickListener(quantityTipClick);
            this.priceTipImage.setOnClickListener(priceTipClick);
        }

        // Runs the child's pending bindings after this screen's own views are updated.
        executeBindingsOn(setTipBinding);
    }
    // Listener Stub Implementations
    public static class QuantityTipClickListener implements android.view.View.OnClickListener{
        private DishComboGroupFragment fragment;
        public QuantityTipClickListener setFragment(DishComboGroupFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes a fragment is set; executeBindings installs this listener only when the
            // handler is non-null.
            this.fragment.showQuantityTip(arg0);
        }
    }
    public static class PriceTipClickListener implements android.view.View.OnClickListener{
        private DishComboGroupFragment fragment;
        public PriceTipClickListener setFragment(DishComboGroupFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.showPriceChangeTip(arg0);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                DishComboGroupFragment handler = this.handler;
                if (handler != null) {
                    handler.openAmountPage();
                }
                break;
            }
            case 2: {
                DishComboGroupFragment handler = this.handler;
                if (handler != null) {
                    handler.openDishSelector();
                }
                break;
            }
            case 3: {
                DishComboGroupFragment handler = this.handler;
                if (handler != null) {
                    handler.openSkuList();
                }
                break;
            }
            case 4: {
                DishComboGroupFragment handler = this.handler;
                if (handler != null) {
                    handler.saveGroup();
                }
                break;
            }
        }
    }

}
