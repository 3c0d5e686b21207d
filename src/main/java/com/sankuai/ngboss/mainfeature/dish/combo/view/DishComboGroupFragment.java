/*
 * Edits one optional group of a combo dish. It reads the incoming group and a cloned copy of its
 * SKUs from the arguments, lets the user set a name, a price-share percent, a required pick amount
 * and the member SKUs, then validates the form and passes the updated group to a save listener.
 * Operation type 1 starts from a fresh default group; type 2 shows the passed group and offers
 * delete. skuList is the shared working list: after each change it is pushed to the adapter, the
 * view model's statusCode and the count label, and it is checked against the amount. SKUs are
 * picked in a separate DishSelectFragment page and merged back by onDishesSelected.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupUpdateFragmentBindingBase;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboSkuConverter;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.enums.ComboGroupType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishSelectType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DishComboGroupFragment extends BaseStateFragment<BaseViewModel> {
    private DishComboOptionalGroupUpdateFragmentBindingBase binding;
    /**
     * 1 means add and 2 means edit, as used by the switch in setupViews. It stays 1 when the key
     * is missing.
     */
    private int operationType = 1;
    /**
     * Comes from the arguments or from createDefaultGroup. saveGroup mutates this same object and
     * then hands it to the listener.
     */
    private DishComboGroupTO comboGroup;
    /**
     * Holds the results of clone() on each incoming SKU rather than the incoming objects. The
     * group only receives this list when saveGroup calls setSkuList.
     */
    private ArrayList<DishComboSkuTO> skuList = new ArrayList();
    private DishComboSkuAdapter2 skuAdapter;
    /**
     * A value of 0 hides comboPriceText. Otherwise it feeds the share calculation in the percent
     * watcher.
     */
    private long comboPrice;
    /**
     * When the bundle exists but lacks the key, getBoolean returns false, not the field default of
     * true. False makes the percent field required in validateInput.
     */
    private boolean priceType = true;
    /**
     * Read only in edit mode, where it decides whether the delete text is shown.
     */
    private boolean groupPermission = true;
    private OnClickedListener<DishComboGroupTO> saveListener;
    private OnClickedListener<DishComboGroupTO> deleteListener;

    /**
     * Together with dishSource and a control type of 2, this decides whether onFragmentAdd shows
     * the field-control prompt. getString may return null here, which "edit".equals tolerates.
     */
    private String action = "";
    private boolean dishSource = false;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The binding must exist before readArguments, which calls setHideBottom on it. setupViews
        // then depends on the values readArguments stored.
        this.binding = DishComboOptionalGroupUpdateFragmentBindingBase.inflate(layoutInflater, viewGroup, false);
        this.binding.setLifecycleOwner(this);
        this.binding.setHandler(this);
        readArguments();
        setupViews();
        return this.binding.getRoot();
    }

    private void readArguments() {
        Bundle bundle = this.getArguments();
        // Without arguments every field keeps its default and comboGroup stays null until
        // setupViews creates one.
        if (bundle == null) {
            return;
        }
        this.operationType = bundle.getInt("operation_type", 1);
        this.comboGroup = (DishComboGroupTO)bundle.getParcelable("combo_group_to");
        this.priceType = bundle.getBoolean("price_type");
        this.comboPrice = bundle.getLong("combo_price", 0L);
        this.groupPermission = bundle.getBoolean("combo_group_permission", true);
        this.action = bundle.getString("action");
        this.dishSource = bundle.getBoolean("DISH_SOURCE");
        this.binding.setHideBottom(this.priceType);
        // The list is cleared before cloning, so reading the arguments again does not duplicate
        // SKUs.
        if (this.comboGroup != null && !CollectionUtils.isEmpty(this.comboGroup.getSkuList())) {
            this.skuList.clear();
            Observable.fromIterable(this.comboGroup.getSkuList()).forEach(skuTO -> this.cloneAndAddSku(skuTO));
        }
    }

    /**
     * Declared to throw Exception because it runs as an RxJava Consumer inside forEach.
     */
    private void cloneAndAddSku(DishComboSkuTO skuTO) throws Exception {
        this.skuList.add(skuTO.clone());
    }

    public void setupViews() {
        // The cast relies on obtainViewModel returning the DishComboViewModel built by
        // createViewModel.
        this.binding.setViewModel((DishComboViewModel) this.getViewModel());
        this.skuAdapter = new DishComboSkuAdapter2();
        // When the adapter reports a removal, the count and amount UI are recomputed from skuList.
        this.skuAdapter.setRemoveListener(new SkuRemoveListener() {
            @Override
            public void onSkuRemoved() {
                ((DishComboViewModel) DishComboGroupFragment.this.getViewModel()).statusCode.setValue(DishComboGroupFragment.this.skuList.size());
                // If SKUs remain, the amount is rechecked against the smaller count. If none
                // remain, the switch is hidden and the amount cleared, because an amount has no
                // meaning without SKUs.
                if (CollectionUtils.isNotEmpty(DishComboGroupFragment.this.skuList)) {
                    DishComboGroupFragment.this.refreshSelectedCount();
                    DishComboGroupFragment.this.binding.selectedCountText.setText(DishComboGroupFragment.this.skuList.size() + "\u9009");
                } else {
                    DishComboGroupFragment.this.binding.multiCheckSwitch.setVisibility(View.GONE);
                    DishComboGroupFragment.this.binding.amountEdit.setText("");
                }
            }
        });
        this.binding.skuRecyclerView.setAdapter(this.skuAdapter);
        this.binding.skuRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // A null animator turns off item animations when setSkus replaces the rows.
        this.binding.skuRecyclerView.setItemAnimator(null);
        NgPriceUtils.setPriceFilter(this.binding.amountEdit, 9999.0, 0);
        this.binding.amountEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Trace: typing "3" shows the switch; because 3 is non-zero, checkAmountOverflow runs,
            // and with two SKUs it also checks the switch. Typing "1" hides the switch. Typing "0"
            // calls setText(""), which re-enters this watcher with empty text and returns early.
            // Text that cannot be parsed counts as 0.
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNotEmpty(DishComboGroupFragment.this.binding.amountEdit.getText()) && BooleanUtils.parseInt(DishComboGroupFragment.this.binding.amountEdit.getText().toString(), 0) > 1) {
                    DishComboGroupFragment.this.binding.multiCheckSwitch.setVisibility(View.VISIBLE);
                } else {
                    DishComboGroupFragment.this.binding.multiCheckSwitch.setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(DishComboGroupFragment.this.binding.amountEdit.getText().toString())) {
                    return;
                }
                if (BooleanUtils.parseInt(DishComboGroupFragment.this.binding.amountEdit.getText().toString(), 0) == 0) {
                    DishComboGroupFragment.this.binding.amountEdit.setText("");
                    return;
                }
                DishComboGroupFragment.this.checkAmountOverflow();
            }
        });
        this.binding.multiCheckSwitch.setOnClickListener(view -> this.onPriceTipClicked(view));
        this.binding.nameEdit.setFilters(InputFilterUtils.lengthFilters(40));
        this.binding.nameEdit.setFilters(InputFilterUtils.defaultFilters());
        // 6 is the value of EditorInfo.IME_ACTION_DONE.
        this.binding.nameEdit.setEditImeOperations(6);
        // With no combo price there is nothing to split, so the computed-price line is hidden.
        if (this.comboPrice == 0L) {
            this.binding.comboPriceText.setVisibility(View.GONE);
        } else {
            this.binding.comboPriceText.setVisibility(View.VISIBLE);
        }
        this.binding.percentEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // The share is taken from the group's stored percent. When that percent is null
                // the label is left unchanged.
                Double percent = DishComboGroupFragment.this.comboGroup.getPercent();
                if (percent == null) {
                    return;
                }
                // share of the combo price taken by this group
                BigDecimal bigDecimal = BigDecimal.valueOf(percent).multiply(BigDecimal.valueOf(NgPriceUtils.toFloat(DishComboGroupFragment.this.comboPrice, 100))).divide(BigDecimal.valueOf(100.0));
                DishComboGroupFragment.this.binding.comboPriceText.setText("*\u5957\u9910\u4ef7\u683c = " + bigDecimal);
            }
        });
        NgPriceUtils.setPriceFilter(this.binding.percentEdit, 100.0, 2);
        // With saving turned off, the amount is not restored from saved view state on recreation.
        // It comes only from applyEditMode or from user input.
        this.binding.amountEdit.setSaveEnabled(false);
        this.binding.amountEdit.setSaveFromParentEnabled(false);
        this.registerSoftInputListener();
        // Any other operationType sets no title and leaves comboGroup as read from the arguments.
        switch (this.operationType) {
            case 1: {
                this.setTitle(this.getString(R.string.ng_dish_combo_add_optional_group));
                // In add mode any group passed in the arguments is replaced. The new group must
                // exist before applyNewGroupDefaults binds it and reads canCheckBox.
                this.createDefaultGroup();
                this.applyNewGroupDefaults();
                break;
            }
            case 2: {
                this.setTitle(this.getString(R.string.ng_dish_combo_edit_optional_group));
                if (this.groupPermission) {
                    this.setRightText(this.getString(R.string.ng_dish_delete));
                } else {
                    this.setRightText("");
                }
                // The click handler is registered whether or not the delete text was shown.
                this.setRightClickListener(view -> this.onDeleteClicked(view));
                this.applyEditMode();
            }
        }
    }

    private void onPriceTipClicked(View view) {
        this.binding.multiCheckSwitch.toggle();
    }

    /**
     * Nothing happens if the host never called setDeleteListener.
     */
    private void onDeleteClicked(View view) {
        if (this.deleteListener != null) {
            this.deleteListener.onClicked(this.comboGroup);
        }
    }

    /**
     * This only turns the switch on, never off. Example: an amount of 3 with 2 SKUs shows and
     * checks it, because picks must then repeat SKUs.
     */
    private void checkAmountOverflow() {
        if (BooleanUtils.parseInt(this.binding.amountEdit.getText().toString(), 0) > this.skuList.size()) {
            this.binding.multiCheckSwitch.setVisibility(View.VISIBLE);
            this.binding.multiCheckSwitch.setChecked(true);
        }
    }

    private boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Five fixed names fill the quick-name menu. The menu shows only while the name field has
     * focus and the soft keyboard is up.
     */
    private void registerSoftInputListener() {
        // quick-pick group names offered while the name field is being edited
        ArrayList<String> quickNames = new ArrayList<String>();
        quickNames.add("\u70ed\u83dc");
        quickNames.add("\u51c9\u83dc");
        quickNames.add("\u4e3b\u98df");
        quickNames.add("\u996e\u6599");
        quickNames.add("\u5c0f\u5403");
        this.binding.quickNameMenu.setData(quickNames);
        this.binding.quickNameMenu.setOnItemClickCallback(new DishItemClickListener() {
            @Override
            public void onItemClicked(Object item) {
                onItemSelected((String) item);
            }

            // Hiding the keyboard also triggers the soft-input listener below, which hides the
            // panel again.
            public void onItemSelected(String name) {
                DishComboGroupFragment.this.binding.nameEdit.setText(name);
                if (DishComboGroupFragment.this.getActivity() != null) {
                    KeyboardUtils.hideSoftInput(DishComboGroupFragment.this.getActivity());
                }
            }
        });
        this.binding.nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus while the keyboard is already open shows the panel immediately.
                // Otherwise the panel waits for the keyboard-change callback.
                if (hasFocus) {
                    if (KeyboardUtils.isSoftInputVisible(DishComboGroupFragment.this.getActivity())) {
                        DishComboGroupFragment.this.showMenuPanel();
                    } else {
                        DishComboGroupFragment.this.hideMenuPanel();
                    }
                } else {
                    DishComboGroupFragment.this.hideMenuPanel();
                }
            }
        });
        // Without an activity only the keyboard-change listener is skipped; the focus handling
        // above still works.
        if (this.getActivity() == null) {
            return;
        }
        KeyboardUtils.registerSoftInputChangedListener(this.getActivity(), new KeyboardUtils.SoftInputListener(){

            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is showing. The panel also requires the
                // name field to be focused, so other fields never open it.
                if (height > 0) {
                    if (DishComboGroupFragment.this.binding.nameEdit.isInputFocused()) {
                        DishComboGroupFragment.this.showMenuPanel();
                    } else {
                        DishComboGroupFragment.this.hideMenuPanel();
                    }
                } else {
                    DishComboGroupFragment.this.hideMenuPanel();
                }
            }
        });
    }

    private void showMenuPanel() {
        this.binding.quickNameMenu.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bottom layout's space, so the rest of the layout
        // does not move while the menu is shown.
        this.binding.bottomLayout.setVisibility(View.INVISIBLE);
    }

    private void hideMenuPanel() {
        this.binding.quickNameMenu.setVisibility(View.GONE);
        this.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Configures the selector page for SKU-level picks, with the current SKUs preselected. It
     * requests single dishes with START_SEAL status and an empty filter.
     */
    private DishDataSource createSelectorConfig() {
        return new DefaultDishModel(){

            @Override
            public DishSelectType getSelectType() {
                return DishSelectType.SKU;
            }

            @Override
            public List<Long> getSelectedIds() {
                return DishComboGroupFragment.this.getSkuIds();
            }

            @Override
            public DishCombineRequestBean getRequestBean() {
                DishFilterQuery dishFilterQuery = new DishFilterQuery();
                return DishCombineRequestBean.builder().dishType(DishType.SINGLE.getCode()).filterQuery(dishFilterQuery)
                        .saleStatus(SaleStatus.START_SEAL.getCode()).build();
            }
        };
    }

    /**
     * Ids are collected in list order, and duplicates are kept.
     */
    private List<Long> getSkuIds() {
        ArrayList<Long> skuIds = new ArrayList<Long>();
        Observable.fromIterable(this.skuList).forEach(skuTO -> DishComboGroupFragment.collectSkuId(skuIds, skuTO));
        return skuIds;
    }

    private static void collectSkuId(List list, DishComboSkuTO skuTO) throws Exception {
        list.add(skuTO.getSkuId());
    }

    /**
     * In add mode the amount, rule and related-SKU sections and the switch stay hidden until the
     * first selection calls showContentViews. canCheckBox is given 1 only when it is unset.
     */
    private void applyNewGroupDefaults() {
        this.binding.groupAmountLayout.setVisibility(View.GONE);
        this.binding.skuRuleLayout.setVisibility(View.GONE);
        this.binding.relatedSkuText.setVisibility(View.GONE);
        this.binding.multiCheckSwitch.setVisibility(View.GONE);
        this.binding.setItem(this.comboGroup);
        if (this.comboGroup.getCanCheckBox() == null) {
            this.comboGroup.setCanCheckBox(1);
        }
    }

    /**
     * In edit mode the rule section shows when there is no first SKU, or when the first SKU has
     * the required-SKU or default-SKU permission. Only the first SKU is checked.
     */
    private void applyEditMode() {
        DishComboSkuTO dishComboSkuTO;
        this.binding.groupAmountLayout.setVisibility(View.VISIBLE);
        if (com.sankuai.ng.commonutils.ListUtils.isEmpty(this.skuList) || this.skuList.get(0) == null) {
            this.binding.skuRuleLayout.setVisibility(View.VISIBLE);
        } else {
            dishComboSkuTO = this.skuList.get(0);
            boolean hasRulePermission = dishComboSkuTO.hasPermission(DishComboPermission.COMBO_REQUIREDSKU_PERMISSION.getCode()) || dishComboSkuTO.hasPermission(DishComboPermission.COMBO_DEFAULTSKU_PERMISSION.getCode());
            this.binding.skuRuleLayout.setVisibility(hasRulePermission ? View.VISIBLE : View.GONE);
        }
        this.binding.relatedSkuText.setVisibility(View.VISIBLE);
        if (this.comboGroup != null) {
            // This setText fires the amount watcher, so a stored amount of 0 ends up as an empty
            // field.
            this.binding.amountEdit.setText("" + this.comboGroup.getAmount());
            if (this.comboGroup.getAmount() > 1) {
                this.binding.multiCheckSwitch.setVisibility(View.VISIBLE);
            } else {
                this.binding.multiCheckSwitch.setVisibility(View.GONE);
            }
            this.binding.setItem(this.comboGroup);
        } else {
            // A missing group in edit mode falls back to a default one, so the later code that
            // reads comboGroup has an object.
            this.binding.multiCheckSwitch.setVisibility(View.GONE);
            this.createDefaultGroup();
            this.binding.setItem(this.comboGroup);
        }
    }

    /**
     * Reveals the sections hidden by applyNewGroupDefaults once SKUs have been chosen.
     */
    public void showContentViews() {
        this.binding.groupAmountLayout.setVisibility(View.VISIBLE);
        this.binding.skuRuleLayout.setVisibility(View.VISIBLE);
        this.binding.relatedSkuText.setVisibility(View.VISIBLE);
    }

    private void createDefaultGroup() {
        this.comboGroup = new DishComboGroupTO();
        FieldControlDetails fieldControlDetails = new FieldControlDetails(1, null);
        this.comboGroup.setFieldControlDetails(fieldControlDetails);
        this.comboGroup.setType(ComboGroupType.OPTIONAL_GROUP.getCode());
    }

    protected DishComboViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishComboViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        // skuList is initialized at construction, so this branch runs and fills the adapter with
        // whatever readArguments cloned.
        if (this.skuList != null) {
            this.skuAdapter.setSkus(this.skuList);
            ((DishComboViewModel) this.getViewModel()).statusCode.setValue(this.skuList.size());
            this.binding.selectedCountText.setText(this.skuList.size() + "\u9009");
        }
        boolean controlled = false;
        if (this.comboGroup.getFieldControlDetails() != null) {
            controlled = BooleanUtils.isEqual(this.comboGroup.getFieldControlDetails().getControlType(), 2);
        }
        // The prompt is shown only for an edit opened from the dish source when the group's
        // control type is 2. Its callback hides the dish field.
        this.setDishFieldPromptText(this.getContext().getString(R.string.ng_dish_field_control_des), controlled && "edit".equals(this.action) && this.dishSource, () -> {
            this.setDishFieldVisibility(false);
            return null;
        });
    }

    public void openAmountPage() {
        // The amount is required because the next page receives it alongside the SKU list.
        if (StringUtils.isEmpty(this.binding.amountEdit.getText())) {
            this.showToast(this.getString(R.string.ng_dish_combo_input_required_num_first));
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle carries the same skuList object that this page keeps.
        bundle.putParcelableArrayList("combo_group_sku_to_list", this.skuList);
        if (StringUtils.isNotEmpty(this.binding.amountEdit.getText())) {
            bundle.putInt("combo_group_sku_amount", BooleanUtils.parseInt(this.binding.amountEdit.getText().toString(), 0));
        }
        this.startPage(DishComboOptionalSetFragment.class, bundle);
    }

    public void openSkuList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("combo_group_sku_list", this.skuList);
        this.startPage(ComboSkuListPage.class, bundle);
    }

    public void openDishSelector() {
        Bundle bundle = new Bundle();
        // Caps a single selection at 50 SKUs.
        bundle.putInt("MAX_SELECT_COUNT", 50);
        DishSelectFragment dishSelectFragment = this.startPage(DishSelectFragment.class, bundle);
        dishSelectFragment.setDataSource(this.createSelectorConfig());
        // The selector is configured after startPage returns it, and it reports back through
        // onDishesSelected.
        dishSelectFragment.setOnDishSelectedListener(list -> this.onDishesSelected(dishSelectFragment, list));
    }

    private void onDishesSelected(DishSelectFragment dishSelectFragment, List list) {
        // Settings already made for SKUs are copied onto the new ones first. Then every START_SEAL
        // SKU is dropped and the selection is appended, so SKUs with any other status survive.
        // Example: [A on sale and required, B not on sale] with selection [A, C] gives [B, A
        // (still required), C].
        List<DishComboSkuTO> selectedSkus = DishComboSkuConverter.toComboSkus(list, ComboGroupType.OPTIONAL_GROUP.getCode());
        this.syncSkuAttributes(selectedSkus);
        Iterator<DishComboSkuTO> iterator = this.skuList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getStatus() != SaleStatus.START_SEAL.getCode()) continue;
            iterator.remove();
        }
        this.skuList.addAll(selectedSkus);
        this.refreshSelectedCount();
        ((DishComboViewModel) this.getViewModel()).statusCode.setValue(this.skuList.size());
        this.binding.selectedCountText.setText(this.skuList.size() + "\u9009");
        this.skuAdapter.setSkus(this.skuList);
        this.showContentViews();
        // The selector page is closed only after the list and UI are updated.
        dishSelectFragment.finishPage();
    }

    /**
     * When an amount is present it is rechecked against the new count. An empty list clears the
     * amount, and through the watcher that hides the switch.
     */
    private void refreshSelectedCount() {
        if (StringUtils.isNotEmpty(this.binding.amountEdit.getText())) {
            BooleanUtils.parseInt(this.binding.amountEdit.getText().toString(), 0);
            if (CollectionUtils.isEmpty(this.skuList)) {
                this.binding.multiCheckSwitch.setVisibility(View.GONE);
            }
            this.checkAmountOverflow();
        }
        if (CollectionUtils.isEmpty(this.skuList)) {
            this.binding.amountEdit.setText("");
        }
    }

    private void syncSkuAttributes(List<DishComboSkuTO> list) {
        // With nothing selected or nothing existing there is nothing to copy.
        if (CollectionUtils.isEmpty(list) || CollectionUtils.isEmpty(this.skuList)) {
            return;
        }
        Observable.fromIterable(this.skuList).forEach(skuTO -> DishComboGroupFragment.copySkuSettings(list, skuTO));
    }

    private static void copySkuSettings(List list, DishComboSkuTO skuTO) throws Exception {
        // SKUs are matched with equals via contains and indexOf. Only required, default, price
        // change and min and max amounts are carried over.
        if (list.contains(skuTO)) {
            DishComboSkuTO dishComboSkuTO = (DishComboSkuTO)list.get(list.indexOf(skuTO));
            dishComboSkuTO.setRequiredSku(skuTO.getRequiredSku());
            dishComboSkuTO.setDefaultSku(skuTO.getDefaultSku());
            dishComboSkuTO.setPriceChange(skuTO.getPriceChange());
            dishComboSkuTO.setMinAmount(skuTO.getMinAmountDouble());
            dishComboSkuTO.setMaxAmount(skuTO.getMaxAmountDouble());
        }
    }

    public void saveGroup() {
        if (this.validateInput()) {
            // Runs only after validateInput passes, so parseInt below sees a non-empty value of at
            // least 1.
            this.comboGroup.setName(this.binding.nameEdit.getText());
            this.comboGroup.setPercentStr(this.binding.percentEdit.getText().toString());
            this.comboGroup.setSkuList(this.skuList);
            if (StringUtils.isNotEmpty(this.binding.amountEdit.getText().toString())) {
                this.comboGroup.setAmount(Integer.parseInt(this.binding.amountEdit.getText().toString()));
            }
            // Multi-check is saved as 1 only when the switch is both visible and checked.
            this.comboGroup.setCanCheckBox(this.isViewVisible(this.binding.multiCheckSwitch) && this.binding.multiCheckSwitch.isChecked() ? 1 : 0);
            this.comboGroup.setSaleStatus(SaleStatus.START_SEAL.getCode());
            if (this.saveListener != null) {
                this.saveListener.onClicked(this.comboGroup);
            }
        }
    }

    /**
     * The first failing rule shows its toast and stops the check. The rules are: a non-blank name;
     * a percent when priceType is false; an amount of at least 1; at least two SKUs; an amount no
     * larger than the SKU count unless the switch is checked; and for each SKU, START_SEAL status,
     * a set minimum, and for weighable SKUs a minimum other than 0.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(this.binding.nameEdit.getText().trim())) {
            this.showToast(this.getString(R.string.ng_dish_combo_group_name_error_hint));
            return false;
        }
        if (!this.priceType && TextUtils.isEmpty(this.binding.percentEdit.getText().toString().trim())) {
            this.showToast("\u8bf7\u586b\u5199\u5957\u9910\u5206\u7ec4\u552e\u4ef7\u5206\u644a\u6bd4\u4f8b");
            return false;
        }
        if (StringUtils.isEmpty(this.binding.amountEdit.getText().toString()) || Integer.parseInt(this.binding.amountEdit.getText().toString()) < 1) {
            this.showToast(this.getString(R.string.ng_dish_combo_required_num_not_zero));
            return false;
        }
        if (this.skuList.size() < 2) {
            this.showToast(this.getString(R.string.ng_dish_combo_at_last_two));
            return false;
        }
        // Unlike saveGroup, this check reads isChecked without checking whether the switch is
        // visible.
        if (StringUtils.isNotEmpty(this.binding.amountEdit.getText().toString()) && Integer.parseInt(this.binding.amountEdit.getText().toString()) > this.skuList.size() && !this.binding.multiCheckSwitch.isChecked()) {
            this.showToast(this.getString(R.string.ng_dish_combo_amount_over_error_hint));
            return false;
        }
        for (DishComboSkuTO dishComboSkuTO : this.skuList) {
            if (dishComboSkuTO.getStatus() != SaleStatus.START_SEAL.getCode()) {
                this.showToast(this.getString(R.string.ng_dish_combo_group_containts_not_start_sale_dish_hint));
                return false;
            }
            if (dishComboSkuTO.getMinAmountDouble() == null) {
                this.showToast(this.getString(R.string.ng_dish_combo_group_dish_number));
                return false;
            }
            if (BooleanUtils.isEqual(dishComboSkuTO.getMinAmount(), 0.0) && dishComboSkuTO.isCanWeight()) {
                this.showToast(ResourceUtils.getString(R.string.ng_dish_combo_weight_count_tip));
                return false;
            }
        }
        return true;
    }

    /**
     * The host must set this before the user saves; otherwise saveGroup validates and updates the
     * group but reports nothing.
     */
    public void setSaveListener(OnClickedListener<DishComboGroupTO> saveListener) {
        this.saveListener = saveListener;
    }

    public void setDeleteListener(OnClickedListener<DishComboGroupTO> deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Both tip handlers show a one-button informational dialog with no callback.
     */
    public void showPriceChangeTip(View view) {
        this.showDialog(this.getString(R.string.ng_dish_combo_price_change_tip), this.getString(R.string.ng_message_common_button_text), null);
    }

    public void showQuantityTip(View view) {
        this.showDialog("\u987e\u5ba2\u5728\u9009\u62e9\u6b64\u83dc\u54c1\u65f6\uff0c\u5bf9\u5e94\u7684\u83dc\u54c1\u6570\u91cf\uff0c\u4f8b\u5982\uff1a4\u4e2a\u9992\u5934\uff0c6\u4e2a\u5357\u74dc\u997c\u3002", this.getString(R.string.ng_message_common_button_text), null);
    }
}
