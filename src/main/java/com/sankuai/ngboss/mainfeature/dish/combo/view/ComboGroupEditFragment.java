/*
 * Screen for adding (operation type 1) or editing (type 2) a fixed combo group. It reads its
 * arguments into a cloned working list of SKUs, shows them through DishComboSkuAdapter, and lets
 * the user add dishes through DishSelectFragment. On save it validates the input and passes the
 * group to saveCallback. The name field is paired with a category quick-pick panel, driven by both
 * a focus listener and a soft-input listener; the latter is added in onFragmentAdd and removed in
 * onFragmentRemove. The binding must exist before loadArguments and initViews run, since both
 * write to it.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.ComboGroupEditBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboSkuConverter;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ComboGroupEditFragment extends BaseStateFragment<BaseViewModel> {

    private DishComboGroupTO comboGroup;

    /**
     * 1 means add and 2 means edit, matching the titles chosen in initViews. Other values take
     * neither branch there.
     */
    private int operationType = 1;

    private ComboGroupEditBinding binding;
    private DishComboSkuAdapter skuAdapter;
    /**
     * The working copy of the group's SKUs, holding clones so edits do not touch the passed group
     * until save replaces its list with this one.
     */
    private ArrayList<DishComboSkuTO> skuList = new ArrayList<>();
    /**
     * Sets the binding flag and the adapter's plain layout. When false, validateInput also
     * requires a price share percentage for every SKU.
     */
    private boolean priceType = true;
    private ComboGroupCallback<DishComboGroupTO> saveCallback;
    private ComboGroupCallback<DishComboGroupTO> clickCallback;
    private boolean comboGroupPermission = true;
    private String action = "";
    private boolean dishSource = false;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }


    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup rootContainer) {
        // Inflated first, because loadArguments calls binding.setFlag and initViews sets up views
        // on it.
        binding = ComboGroupEditBinding.inflate(inflater, rootContainer, false);
        binding.setLifecycleOwner(this);
        binding.setPresenter(this);
        loadArguments();
        initViews();
        return binding.getRoot();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Missing keys fall back to operation type 1 and permission true. The boolean flags
        // default to false, and action may become null.
        operationType = args.getInt("operation_type", 1);
        comboGroup = args.getParcelable("combo_group_to");
        priceType = args.getBoolean("price_type");
        action = args.getString("action");
        dishSource = args.getBoolean("DISH_SOURCE");
        //判断是否有修改菜品权限
        comboGroupPermission = args.getBoolean("combo_group_permission", true);

        binding.setFlag(priceType);
        //如果更新套餐，则从参数中获取到套餐信息
        if (comboGroup != null && !CollectionUtils.isEmpty(comboGroup.getSkuList())) {
            skuList.clear();
            // Each SKU is cloned into skuList through addSku, so the argument's list stays
            // unchanged.
            io.reactivex.Observable.fromIterable(comboGroup.getSkuList())
                    .forEach(this::addSku);
        }
    }


    /**
     * Declared with throws Exception so it fits the RxJava forEach consumer.
     */
    private void addSku(final DishComboSkuTO dishComboSkuTO) throws Exception {
        skuList.add(dishComboSkuTO.clone());
    }


    private void initViews() {
        skuAdapter = new DishComboSkuAdapter();
        skuAdapter.setPlainLayout(priceType);
        binding.recyclerView.setAdapter(skuAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(null);
        binding.editNameView.setFilters(InputFilterUtils.lengthFilter(40));
        binding.editNameView.setFilters(InputFilterUtils.emojiFilter());
        setupCategoryPanel();
        switch (operationType) {
            case 1:
                setTitle(getString(AppResources.StringRes.ng_dish_combo_add_fixed_group));
                // Add mode always starts from a fresh group, even if one was passed in the
                // arguments.
                createGroup();
                bindAddMode();
                break;
            case 2:
                setTitle(getString(AppResources.StringRes.ng_dish_combo_edit_fixed_group));
                if (comboGroupPermission) {
                    setRightText(getString(AppResources.StringRes.ng_dish_delete));
                } else {
                    //移除删除图标
                    setRightText("");
                }
                // The right button does nothing itself. It hands the current group to
                // clickCallback, which is set through setClickCallback.
                setRightClickListener(this::onRightClick);
                bindEditMode();
                break;
        }
    }

    private void onRightClick(View view) {
        if (clickCallback != null) {
            clickCallback.onClicked(comboGroup);
        }
    }

    /**
     * Fixed category names for quick picks. Picking one replaces the name text and hides the
     * keyboard, which lets the soft-input listener close the panel.
     */
    private void setupCategoryPanel() {
        List<String> categories = new ArrayList<>();
        categories.add("热菜");
        categories.add("凉菜");
        categories.add("主食");
        categories.add("饮料");
        categories.add("小吃");
        binding.categoryView.setData(categories);
        binding.categoryView.setOnItemClickCallback(new DishItemClickListener() {
            @Override
            public void onItemClicked(Object item) {
                applyCategory((String) item);
            }

            public void applyCategory(String category) {
                binding.editNameView.setText(category);
                if (getActivity() != null) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });
        binding.editNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The panel appears only while the name field has focus and the keyboard is up.
                // Otherwise the hint text is shown in its place.
                if (hasFocus) {
                    if (KeyboardUtils.isKeyboardShowing(getActivity())) {
                        showCategoryPanel();
                    } else {
                        hideCategoryPanel();
                    }
                } else {
                    hideCategoryPanel();
                }
            }
        });
    }

    private void showCategoryPanel() {
        binding.categoryView.setVisibility(View.VISIBLE);
        binding.categoryHint.setVisibility(View.INVISIBLE);
    }

    private void hideCategoryPanel() {
        binding.categoryView.setVisibility(View.GONE);
        binding.categoryHint.setVisibility(View.VISIBLE);
    }

    /**
     * Add mode starts with the bottom layout hidden. showEditor reveals it once dishes have been
     * picked.
     */
    public void bindAddMode() {
        binding.bottomLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.setGroup(comboGroup);
    }

    public void bindEditMode() {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        if (comboGroup != null) {
            binding.setGroup(comboGroup);
        } else {
            createGroup();
            binding.setGroup(comboGroup);
        }
    }

    public void showEditor() {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The new group gets field-control type 1 and the fixed-group type code. onFragmentAdd reads
     * the control type, and ComboGroupAdapter picks its text format from the type code.
     */
    private void createGroup() {
        comboGroup = new DishComboGroupTO();
        comboGroup.setFieldControlDetails(new FieldControlDetails(1, null));
        comboGroup.setType(ComboGroupType.FIXED_GROUP.getCode());
    }

    protected DishComboViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishComboViewModel.class);
    }


    @Override
    public void onFragmentAdd() {
        // skuList is set when the field is declared, so the adapter always gets the working list
        // here.
        if (skuList != null) {
            skuAdapter.setSkus(skuList);
        }
        registerSoftInputListener();
        // A missing FieldControlDetails counts as not controlled. The prompt shows only for
        // control type 2 when action is "edit" and dishSource is true.
        boolean isVisible = comboGroup.getFieldControlDetails() != null ? BooleanUtils.isEqual(comboGroup.getFieldControlDetails().getControlType(), 2) : false;
        //字段控制类型为2、处于编辑状态且 dishSource 为 true 时展示提示文案
        setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des), isVisible && "edit".equals(action) && dishSource,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //菜品字段按钮的消失设置
                        setDishFieldVisibility(false);
                        return null;
                    }
                });
    }

    private void registerSoftInputListener() {
        if (getActivity() == null) {
            return;
        }
        KeyboardUtils.addSoftInputListener(getActivity(), new KeyboardUtils.SoftInputListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height above zero means the keyboard is showing. The panel then follows the
                // name field's focus, and it hides whenever the keyboard closes.
                if (height > 0) {
                    if (binding.editNameView.isInputFocused()) {
                        showCategoryPanel();
                    } else {
                        hideCategoryPanel();
                    }
                } else {
                    hideCategoryPanel();
                }
            }
        });
    }

    @Override
    public void onFragmentRemove() {
        // Undoes the registration made in onFragmentAdd, so the activity no longer calls into this
        // fragment's binding.
        if (getActivity() != null) {
            KeyboardUtils.removeSoftInputListener(getActivity());
        }
    }

    public void openSkuListPage() {
        Bundle bundle = new Bundle();
        // The current working list, including unsaved edits, is passed to the list page.
        bundle.putParcelableArrayList("combo_group_sku_list", skuList);
        startPage(ComboSkuListPage.class, bundle);
    }

    public void openDishSelectPage() {
        // start dish select page
        Bundle bundle = new Bundle();
        // The picker may select at most 50 dishes at once.
        bundle.putInt("MAX_SELECT_COUNT", 50);
        final DishSelectFragment dishSelect = startPage(DishSelectFragment.class, bundle);
        // combine it with selectable dishes
        dishSelect.setDataSource(createSelectConfig());
        // set select callback
        dishSelect.setSelectCallback(dishes -> {
            onDishesSelected(dishSelect, dishes);
        });
    }

    @SuppressWarnings("unchecked")
    private void onDishesSelected(final DishSelectFragment dishSelect, final List dishes) {
        // The picks become fixed-group SKUs and take amounts and prices from matching existing
        // entries. Existing on-sale SKUs are then dropped and the picks appended, so not-on-sale
        // entries stay in front. For example, [A on sale with min 2, B not on sale] and picks [A,
        // C] give [B, A(min 2), C].
        List<DishComboSkuTO> sku = DishComboSkuConverter.toComboSkus(dishes, ComboGroupType.FIXED_GROUP.getCode());
        mergeSelectedSkus(sku);
        Iterator<DishComboSkuTO> iterator = skuList.iterator();
        while (iterator.hasNext()) {
            DishComboSkuTO comboSkuTO = iterator.next();
            if (comboSkuTO.getStatus() == SaleStatus.START_SEAL.getCode()) {
                iterator.remove();
            }
        }
        skuList.addAll(sku);
        skuAdapter.setSkus(skuList);
        showEditor();
        dishSelect.finishPage();
    }

    private void mergeSelectedSkus(final List<DishComboSkuTO> selected) {
        // With nothing picked, or nothing already in the list, there are no amounts to carry over.
        if (CollectionUtils.isEmpty(selected) || CollectionUtils.isEmpty(skuList)) {
            return;
        }
        io.reactivex.Observable.fromIterable(skuList)
                .forEach(o -> updateSkuAmounts(selected, o));
    }

    /**
     * Matching uses DishComboSkuTO.equals through contains and indexOf. The new pick receives the
     * old entry's min amount, max amount and combo price.
     */
    private static void updateSkuAmounts(List list, DishComboSkuTO dishComboSkuTO) throws Exception {
        if (list.contains(dishComboSkuTO)) {
            DishComboSkuTO temp = (DishComboSkuTO) list.get(list.indexOf(dishComboSkuTO));
            temp.setMinAmount(dishComboSkuTO.getMinAmountDouble());
            temp.setMaxAmount(dishComboSkuTO.getMaxAmountDouble());
            temp.setSkuComboPrice(dishComboSkuTO.getSkuComboPrice());
        }
    }

    /**
     * The picker offers single dishes that are on sale, selected at SKU level. The current SKUs
     * are marked as already chosen.
     */
    private DishDataSource createSelectConfig() {
        return new DefaultDishModel() {
            @Override
            public DishSelectType getSelectType() {
                return DishSelectType.SKU;
            }

            @Override
            public DishCombineRequestBean getRequestBean() {
                DishFilterQuery filterQuery = new DishFilterQuery();
                return DishCombineRequestBean.builder()
                        .setType(DishType.SINGLE.getCode())
                        .setFilter(filterQuery)
                        .setSaleStatus(SaleStatus.START_SEAL.getCode())
                        .build();
            }

            @Override
            public List<Long> getSelectedIds() {
                // Computed on each call, so it always reflects the current skuList.
                return getSelectedSkuIds();
            }
        };
    }

    private List<Long> getSelectedSkuIds() {
        List<Long> skuIds = new ArrayList<>();
        io.reactivex.Observable.fromIterable(skuList)
                .forEach(o -> collectSkuId(skuIds, o));
        return skuIds;
    }

    private static void collectSkuId(List<Long> skuIds, DishComboSkuTO sku) throws Exception {
        skuIds.add(sku.getSkuId());
    }

    /**
     * The group's SKU list is set to skuList itself, not a copy, and its sale status is set to on
     * sale before the callback runs.
     */
    public void save() {
        if (!validateInput()) {
            return;
        }
        comboGroup.setName(binding.editNameView.getText());
        comboGroup.setSkuList(skuList);
        comboGroup.setSaleStatus(SaleStatus.START_SEAL.getCode());
        if (saveCallback != null) {
            saveCallback.onClicked(comboGroup);
        }
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.editNameView.getText().trim())) {
            showToast(getString(AppResources.StringRes.ng_dish_combo_group_name_error_hint));
            return false;
        }

        // A group needs at least one SKU.
        if (skuList.size() < 1) {
            showToast(getString(AppResources.StringRes.ng_dish_combo_at_last_one));
            return false;
        }

        //检测启用状态
        for (DishComboSkuTO sku : skuList) {
            // The first SKU not on sale stops the save, with a toast.
            if (sku.getStatus() != SaleStatus.START_SEAL.getCode()) {
                showToast(getString(AppResources.StringRes.ng_dish_combo_group_containts_not_start_sale_dish_hint));
                return false;
            }
        }

        for (DishComboSkuTO sku : skuList) {
            // Every SKU needs a minimum amount. SKU checks stop at the first failure in list
            // order.
            if (sku.getMinAmountDouble() == null) {
                showToast(getString(AppResources.StringRes.ng_dish_combo_group_dish_number));
                return false;
            }

            // Percentage shares only apply when priceType is false.
            if (!priceType && StringUtils.isEmpty(sku.getPercentStr())) {
                showToast("请设置菜品套餐内售价分摊比例");
                return false;
            }

            //称重菜品类型的菜品，检测【份量】是否为0，如果为0，禁止提交
            if (BooleanUtils.isEqual(sku.getMinAmount(), 0d) && sku.isCanWeight()) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_combo_weight_count_tip));
                return false;
            }

        }

        return true;
    }

    public void setSaveCallback(ComboGroupCallback<DishComboGroupTO> saveCallback) {
        this.saveCallback = saveCallback;
    }


    public void setClickCallback(ComboGroupCallback<DishComboGroupTO> deleteCallback) {
        this.clickCallback = deleteCallback;
    }


}
