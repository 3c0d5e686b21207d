/*
 * Lets the user edit a dish's cooking-method settings: which methods are attached, whether several
 * may be chosen per group, whether a choice is required, and which method is each group's default.
 * Arguments seed an activity-scoped list of DishMethodCategorySelectVO and a fragment-scoped
 * UpdateMethodViewModel whose default map is keyed by group id. Changes to the list, the multi
 * switch or the required box all lead to refreshMethodViews, which rebuilds the group and item
 * views from those two sources. On confirm the list and defaults are turned back into an
 * UpdateMethodTO, validated, and handed to a callback or returned as an activity result.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.MethodGroupItemBinding;
import com.sankuai.ngboss.databinding.MethodItemBinding;
import com.sankuai.ngboss.databinding.MethodSettingFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateMethodTO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod.DishMethodCategorySelectVO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod.DishAdditionAdapter;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod.SelectedDishMethodItemsVO;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DishMethodSelectViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UpdateMethodViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;
import com.sankuai.ngboss.ui.select.NGCheckBox;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 做法列表
 */
public class MethodSettingFragment extends BaseStateFragment {

    private static final String KEY_PARAM = "param";
    private static final String KEY_METHOD_MULTI = "method_multi";
    private static final String KEY_METHOD_REQUIRED = "method_required";
    private static final String KEY_METHOD_LIST = "method_list";
    private static final String KEY_IS_WEIGHT = "is_weight";
    private static final String KEY_SHOW_PROMPT = "show_prompt";
    private MethodSettingFragmentBinding viewBinding;
    private DishMethodSelectViewModel selectViewModel;

    private boolean methodMulti;
    private boolean methodRequired;
    private List<MethodTO> methodList;
    private boolean isWeight;
    /**
     * The editability flags default to true when read from plain bundle keys, but are taken from
     * LibMethodParam when a JSON param is given.
     */
    private boolean multiEditable;
    private boolean requiredEditable;
    private boolean canAddAndDelete;
    private boolean showPrompt;
    /**
     * When set, confirm delivers the result here; otherwise it is returned through the host
     * activity's result intent.
     */
    private ConfirmCallback<UpdateMethodTO> confirmCallback;

    @Override
    protected BaseViewModel obtainViewModel() {
        return getUpdateViewModel();
    }

    public void setConfirmCallback(ConfirmCallback<UpdateMethodTO> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so its selected list outlives the
        // fragment and is shared with anything else in the same activity that requests it.
        selectViewModel = ViewModelProviders.of(getActivity()).get(DishMethodSelectViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(AppResources.StringRes.ng_dish_method_settings));
        viewBinding = MethodSettingFragmentBinding.inflate(inflater, container, false);
        viewBinding.setLifecycleOwner(this);
        // readArguments must run before loadMethodItems and initViews, since both read the fields
        // it fills.
        readArguments();
        loadMethodItems();
        initViews();
        return viewBinding.getRoot();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // A non-empty JSON param takes precedence and the individual bundle keys are then ignored,
        // even when parsing yields null and every field keeps its false default.
        String param = arguments.getString(KEY_PARAM, "");
        if (StringUtils.isNotEmpty(param)) {
            LibMethodParam libMethodParam = GsonUtils.fromJson(param, LibMethodParam.class);
            if (libMethodParam != null) {
                methodMulti = libMethodParam.method_multi;
                methodRequired = libMethodParam.method_required;
                methodList = libMethodParam.method_list;
                isWeight = libMethodParam.is_weight;
                multiEditable = libMethodParam.is_method_multi_editable;
                requiredEditable = libMethodParam.is_method_required_editable;
                canAddAndDelete = libMethodParam.can_add_and_delete;
                showPrompt = libMethodParam.show_prompt;
            }
            return;
        }
        // Fallback path: the three editability flags default to true, everything else to false,
        // and method_list is read as a parcelable array list.
        methodMulti = arguments.getBoolean(KEY_METHOD_MULTI, false);
        methodRequired = arguments.getBoolean(KEY_METHOD_REQUIRED, false);
        methodList = arguments.getParcelableArrayList(KEY_METHOD_LIST);
        isWeight = arguments.getBoolean(KEY_IS_WEIGHT, false);
        multiEditable = arguments.getBoolean("is_method_multi_editable", true);
        requiredEditable = arguments.getBoolean("is_method_required_editable", true);
        canAddAndDelete = arguments.getBoolean("can_add_and_delete", true);
        showPrompt = arguments.getBoolean(KEY_SHOW_PROMPT, false);
    }

    private void loadMethodItems() {
        // A null or empty list only sets isEmpty; otherwise each MethodTO is copied into a view
        // object with null ids and prices mapped to 0, so a method with a null groupId lands in
        // group 0.
        if (CollectionUtils.isEmpty(methodList)) {
            selectViewModel.isEmpty.setValue(true);
        } else {
            List<DishMethodCategorySelectVO> list = new ArrayList<>();
            for (MethodTO methodTO : methodList) {
                DishMethodCategorySelectVO categorySelectVO = new DishMethodCategorySelectVO();
                categorySelectVO.setMethodGroupId(BooleanUtils.longValue(methodTO.groupId, 0L));
                categorySelectVO.setMethodGroupName(methodTO.groupName);
                categorySelectVO.setMethodId(BooleanUtils.longValue(methodTO.id, 0L));
                categorySelectVO.setMethodName(methodTO.name);
                categorySelectVO.setFlexiblePriceType(BooleanUtils.intValue(methodTO.changePriceType, 0));
                categorySelectVO.setFlexiblePriceValue(BooleanUtils.longValue(methodTO.changePrice, 0L));
                list.add(categorySelectVO);

                // Methods flagged defaultOpt == 1 are registered as their group's default before
                // any views exist, so the first render shows them checked.
                int defaultOpt = BooleanUtils.intValue(methodTO.defaultOpt, 0);
                if (defaultOpt == 1) {
                    ((UpdateMethodViewModel) getViewModel()).setDefaultMethod(methodTO.groupId, methodTO.id);
                }
            }
            // The observer added later in bindListeners receives this value once the fragment is
            // active, which renders the groups.
            selectViewModel.selectedMethods.setValue(list);
        }
    }

    @Override
    public void onFragmentAdd() {
        refreshMethodViews();
        // The prompt is shown only when showPrompt is set; its callback calls
        // setDishFieldVisibility(false) and returns null for the Kotlin Unit result.
        setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des), showPrompt, () -> {
            setDishFieldVisibility(false);
            return null;
        });
    }

    @Override
    public void onFragmentRemove() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list lives in an activity-scoped view model, so it is cleared here to keep the
        // selections from reaching another page of the same activity.
        selectViewModel.selectedMethods.setValue(null);
    }

    // 初始化View
    private void initViews() {
        // Checked states are set before bindListeners attaches the change listeners, so these
        // initial values do not trigger refreshes.
        viewBinding.requiredCheckBox.setChecked(methodRequired);
        viewBinding.multiSwitch.setChecked(methodMulti);

        bindAddButton();
        bindListeners();

        viewBinding.requiredCheckBox.setEnabled(requiredEditable);
        viewBinding.requiredCheckBox.setClickable(requiredEditable);
        // setSwitchDisable takes a disable flag, hence the negation of multiEditable.
        NGSwitchLineView.setSwitchDisable(viewBinding.multiSwitch, !multiEditable);
        viewBinding.emptyAddButton.setVisibility(canAddAndDelete ? View.VISIBLE : View.INVISIBLE);
        selectViewModel.isEmpty.observe(this, this::updateControlVisibility);
    }

    private void updateControlVisibility(Boolean isEmpty) {
        // A null isEmpty counts as empty: the container is hidden and the empty view shown; the
        // add button appears only when items are present and canAddAndDelete is set.
        viewBinding.methodContainer.setVisibility(BooleanUtils.booleanValue(isEmpty, true) ? View.INVISIBLE : View.VISIBLE);
        viewBinding.addButton.setVisibility(!BooleanUtils.booleanValue(isEmpty, true) && canAddAndDelete ? View.VISIBLE : View.INVISIBLE);
        viewBinding.emptyView.setVisibility(BooleanUtils.booleanValue(isEmpty, true) ? View.VISIBLE : View.INVISIBLE);
    }

    private void onAddClick(View view) {
        openMethodPicker();
    }

    private void bindListeners() {
        viewBinding.addButton.setOnClickListener(this::onAddClick);
        viewBinding.confirmButton.setOnClickListener(this::onConfirmClick);

        selectViewModel.selectedMethods.observe(this, this::onSelectedListChanged);
        viewBinding.multiSwitch.setOnCheckChangedListener(this::onMultiSwitchChanged);
        viewBinding.requiredCheckBox.setOnCheckedChangeListener(this::onRequiredChanged);
    }

    // 确定按钮事件
    private void onConfirmClick(View v) {
        UpdateMethodTO result = buildResult();
        // When validation fails nothing is returned and the page stays open; validateMethods has
        // already shown a toast.
        if (validateMethods(result)) {
            if (confirmCallback != null) {
                confirmCallback.onConfirm(buildResult());
            } else {
                // Without a callback the result is serialized to JSON under the "result" key and
                // set as RESULT_OK on the host activity before the page finishes.
                Intent intent = new Intent();
                intent.putExtra("result", GsonUtils.toJson(result));
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            finishPage();
        }
    }

    /**
     * These change handlers ignore their arguments and re-render, because refreshMethodViews reads
     * the current state from the view models and the widgets.
     */
    private void onSelectedListChanged(List<DishMethodCategorySelectVO> items) {
        refreshMethodViews();
    }

    private void onMultiSwitchChanged(CompoundButton compoundButton, boolean b) {
        refreshMethodViews();
    }

    private void onRequiredChanged(CompoundButton compoundButton, boolean b) {
        refreshMethodViews();
    }

    // 构建结果
    private UpdateMethodTO buildResult() {
        UpdateMethodTO result = new UpdateMethodTO();

        ((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap();
        // Each selected item becomes a MethodTO; defaultOpt is 1 only when the default map holds
        // exactly this method id for its group, e.g. a map {7→42} marks method 42 of group 7 and
        // leaves method 43 of that group at 0.
        List<DishMethodCategorySelectVO> list = selectViewModel.selectedMethods.getValue();
        List<MethodTO> methods = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (DishMethodCategorySelectVO item : list) {
                MethodTO methodTO = new MethodTO();
                methodTO.setId(item.getMethodId());
                methodTO.setGroupId(item.getMethodGroupId());
                methodTO.setGroupName(item.getMethodGroupName());
                methodTO.setName(item.getMethodName());
                methodTO.setChangePriceType(item.getFlexiblePriceType());
                methodTO.setChangePrice(item.getFlexiblePriceValue());

                methodTO.setDefaultOpt(BooleanUtils.isEqual(((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap()
                        .get(methodTO.groupId), methodTO.id) ? 1 : 0);

                methods.add(methodTO);
            }
        }
        result.setMethods(methods);
        // 2：可多选，1：不可多选
        result.setMethod(viewBinding.multiSwitch.isChecked() ? 2 : 1);
        // Required is taken from the checkbox: 1 when checked, 0 otherwise.
        result.setMethodRequired(viewBinding.requiredCheckBox.isChecked() ? 1 : 0);

        return result;
    }

    // 验证做法
    private boolean validateMethods(UpdateMethodTO methodTO) {
        Map<Long, Integer> groupDefaultCount = new HashMap<>();
        // With no methods there is nothing to check, even when required is on.
        if (CollectionUtils.isEmpty(methodTO.methods)) {
            return true;
        }
        // 统计所有分组的默认值数量
        for (MethodTO m : methodTO.methods) {
            long groupId = BooleanUtils.longValue(m.groupId, 0L);
            if (groupDefaultCount.containsKey(groupId)) {
                if (m.getDefaultOpt() == 1) {
                    groupDefaultCount.put(groupId, BooleanUtils.intValue(groupDefaultCount.get(groupId), 0) + 1);
                }
            } else {
                if (m.getDefaultOpt() == 1) {
                    groupDefaultCount.put(groupId, 1);
                } else {
                    groupDefaultCount.put(groupId, 0);
                }
            }
        }
        // 必选状态下每组的默认个数大于0
        if (methodTO.getMethodRequired() == 1) {
            for (Map.Entry<Long, Integer> entry : groupDefaultCount.entrySet()) {
                if (BooleanUtils.intValue(entry.getValue(), 0) <= 0) {
                    showToast("请设置默认做法");
                    return false;
                }
            }
        }
        // 验证分组数
        if (groupDefaultCount.size() > 5) {
            showToast("做法分组不能超过5个");
            return false;
        }
        return true;
    }

    private Map<Long, List<DishMethodCategorySelectVO>> groupByMethodGroup(List<DishMethodCategorySelectVO> methodList) {
        // TreeMap keeps the groups in ascending group-id order, while items within a group keep
        // the order of the incoming list.
        Map<Long, List<DishMethodCategorySelectVO>> map = new TreeMap<>();

        if (!CollectionUtils.isEmpty(methodList)) {
            for (DishMethodCategorySelectVO item : methodList) {
                Long groupId = item.getMethodGroupId();
                if (map.containsKey(groupId)) {
                    map.get(groupId).add(item);
                } else {
                    List<DishMethodCategorySelectVO> newGroup = new ArrayList<>();
                    newGroup.add(item);
                    map.put(groupId, newGroup);
                }
            }
        }
        return map;
    }

    private void refreshMethodViews() {
        // Each call discards all group views and rebuilds them from the current list and default
        // map.
        viewBinding.methodContainer.removeAllViews();
        List<DishMethodCategorySelectVO> selectedMethods = selectViewModel.selectedMethods.getValue();
        if (selectedMethods != null) {
            // 按做法ID升序排序
            Collections.sort(selectedMethods, new Comparator<DishMethodCategorySelectVO>() {
                @Override
                public int compare(DishMethodCategorySelectVO o1, DishMethodCategorySelectVO o2) {
                    return Long.compare(o1.getMethodId(), o2.getMethodId());
                }
            });
        }
        // 默认值无值，相关组中选中第一项
        if (selectedMethods != null && viewBinding.requiredCheckBox.isChecked()) {
            for (DishMethodCategorySelectVO m : selectedMethods) {
                if (!((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap().containsKey(m.getMethodGroupId())) {
                    ((UpdateMethodViewModel) getViewModel()).setDefaultMethod(m.getMethodGroupId(), m.getMethodId());
                }
            }
        }

        Map<Long, List<DishMethodCategorySelectVO>> groupedMethods = groupByMethodGroup(selectedMethods);
        for (Map.Entry<Long, List<DishMethodCategorySelectVO>> entry : groupedMethods.entrySet()) {
            List<DishMethodCategorySelectVO> items = entry.getValue();
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            MethodGroupItemBinding groupBinding = MethodGroupItemBinding.inflate(getLayoutInflater(), viewBinding.methodContainer, true);
            // The suffix on every group header reflects the single multi switch, not a setting of
            // that group.
            String tipsText = viewBinding.multiSwitch.isChecked() ? "(可多选)" : "(不可多选)";

            groupBinding.groupNameText.setText(entry.getValue().get(0).getMethodGroupName() + tipsText);
            groupBinding.defaultTipView.setVisibility(viewBinding.requiredCheckBox.isChecked() ? View.VISIBLE : View.INVISIBLE);

            // A group with only one method has nothing else to choose, so addMethodItemView
            // disables its default checkbox.
            boolean ownerGroup = entry.getValue().size() == 1;
            for (DishMethodCategorySelectVO m : items) {
                addMethodItemView(groupBinding, m, ownerGroup);
            }
        }
    }

    private void addMethodItemView(MethodGroupItemBinding groupBinding, DishMethodCategorySelectVO m, boolean ownerGroup) {
        MethodItemBinding itemBinding = MethodItemBinding.inflate(getLayoutInflater(), groupBinding.itemContainer, true);
        itemBinding.nameText.setText(m.getMethodName());
        itemBinding.priceText.setText(NgPriceUtils.formatSigned(m.getFlexiblePriceValue()));
        itemBinding.deleteButton.setVisibility(canAddAndDelete ? View.VISIBLE : View.INVISIBLE);
        // The item is stored as the tag so the click listener can tell which method was tapped.
        itemBinding.deleteButton.setTag(m);
        itemBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMethodItem((DishMethodCategorySelectVO) v.getTag());
            }
        });
        itemBinding.defaultCheckBox.setVisibility(viewBinding.requiredCheckBox.isChecked() ? View.VISIBLE : View.INVISIBLE);
        itemBinding.defaultCheckBox.setChecked(BooleanUtils.isEqual(((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap()
                .get(m.getMethodGroupId()), m.getMethodId()));
        itemBinding.defaultCheckBox.setTag(m);
        itemBinding.defaultCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NGCheckBox) v).setChecked(true);
                DishMethodCategorySelectVO m = (DishMethodCategorySelectVO) v.getTag();
                // Only a change of default updates the map and re-renders, which unchecks the item
                // previously chosen in the same group.
                if (!BooleanUtils.isEqual(((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap()
                        .get(m.getMethodGroupId()), m.getMethodId())) {
                    ((UpdateMethodViewModel) getViewModel()).setDefaultMethod(m.getMethodGroupId(), m.getMethodId());
                    refreshMethodViews();
                }
            }
        });
        // Disabled for single-item groups or when the required setting is not editable.
        itemBinding.defaultCheckBox.setEnabled(!ownerGroup && requiredEditable);
    }

    private void removeMethodItem(DishMethodCategorySelectVO method) {
        List<DishMethodCategorySelectVO> selectedMethods = selectViewModel.selectedMethods.getValue();
        if (selectedMethods == null) {
            return;
        }
        // Removes the instance stored as the delete button's tag.
        selectedMethods.remove(method);
        // 删除之前组中选中
        if (BooleanUtils.isEqual(((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap()
                .get(method.getMethodGroupId()), method.getMethodId())) {
            ((UpdateMethodViewModel) getViewModel()).getDefaultMethodMap().remove(method.getMethodGroupId());
        }
        // Setting the same list again fires the observer, which re-renders.
        selectViewModel.selectedMethods.setValue(selectedMethods);
    }

    private void onPickerClick(View view) {
        openMethodPicker();
    }


    private void bindAddButton() {
        viewBinding.emptyAddButton.setOnClickListener(this::onPickerClick);
    }

    private void openMethodPicker() {
        Bundle data = new Bundle();
        // ARG_FILTER_WEIGHT is passed as the inverse of isWeight, and can_add is always true.
        data.putBoolean("ARG_FILTER_WEIGHT", !isWeight);
        data.putBoolean("can_add", true);
        startPage(DishAdditionAdapter.class, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the router's JSON payload is parsed into SelectedDishMethodItemsVO and its
        // items replace the whole selected list, triggering a re-render; other result codes leave
        // the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            String dataJson = RouterNavigator.getResultData(data);

            Type resultType = JsonUtils.typeOf(SelectedDishMethodItemsVO.class, new Type[0]);
            SelectedDishMethodItemsVO methodList = JsonUtils.fromJson(dataJson, resultType);

            selectViewModel.selectedMethods.setValue(methodList.getSelectedItems());
        }
    }

    protected UpdateMethodViewModel getUpdateViewModel() {
        // Fragment-scoped under a fixed key, so the default map survives configuration changes of
        // this fragment but is not shared with other fragments.
        return ViewModelProviders.of(this).get("LibMethodFragment", UpdateMethodViewModel.class);
    }
}
