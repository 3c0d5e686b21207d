/*
 * Shows a dish filter page with four label groups (publish scope, spec, attributes, sale status)
 * and two price fields. It turns the user's choices into a DishCombineRequestBean plus a readable
 * summary, passes both to the ScreenListener, and closes the page. At creation, onInitBusinessView
 * runs loadArguments before initViews, because initViews restores earlier selections by matching
 * label texts inside the "dish_screen" argument and pre-fills the prices. On confirm, the price
 * range is validated first; submitScreen then fills the selected* lists through collectSelections
 * and reads them to build the request.
 */
package com.sankuai.ngboss.mainfeature.dish.screen;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.databinding.DishScreenBinding;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishAttributeRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPriceRequest;
import com.sankuai.ngboss.mainfeature.dish.model.enums.PublishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.WeightType;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem2;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品筛选页
 */
public class DishScreenFragment extends BaseStateFragment {
    /**
     * Receives the finished request and a summary text in which each chosen item ends with "；".
     */
    public interface ScreenListener {
        public void onScreen(DishCombineRequestBean requestBean, String filterText);
    }

    /**
     * Set only in onInitBusinessView, so every other method that touches views must run after it.
     */
    protected DishScreenBinding binding;

    /**
     * The four selected* lists stay null until collectSelections runs inside submitScreen;
     * subclasses overriding submitScreen must call collectSelections before reading them.
     */
    protected List<FilterItem> selectedTypes;

    protected List<FilterItem> selectedSpecs;

    protected List<FilterItem> selectedAttributes;

    protected List<FilterItem> selectedStatuses;

    /**
     * May be null; submitScreen then skips the callback but still finishes the page.
     */
    protected ScreenListener screenListener;

    /**
     * Scanned with contains() against every label text to restore selections; Bundle.getString can
     * leave it null, which the TextUtils.isEmpty checks accept.
     */
    private String initialScreen = "";

    /**
     * Plain numbers without "¥"; initViews adds the sign when it writes them into the fields.
     */
    private String minPrice = "";
    private String maxPrice = "";

    @Override
    protected BaseViewModel obtainViewModel() {
        // Delegates to the overridable createStateViewModel.
        return createStateViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DishScreenBinding.inflate(inflater, container, false);
        binding.setHandler(this);
        // Must precede initViews, which reads initialScreen, minPrice and maxPrice.
        loadArguments();
        initViews();
        return binding.getRoot();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // Without arguments the fields keep their "" defaults and nothing is preselected.
        if (args == null) {
            return;
        }
        initialScreen = args.getString("dish_screen");
        minPrice = args.getString("dish_min_price");
        maxPrice = args.getString("dish_max_price");
    }

    private void initViews() {
        // Each label's data is cast to LabelItem2, so every list shown with this provider must
        // hold LabelItem2 instances, or the cast fails.
        LabelsView.LabelTextProvider provider = new LabelsView.LabelTextProvider() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Object data) {
                return labelText(label, position, (LabelItem2) data);
            }

            public CharSequence labelText(TextView label, int position, LabelItem2 data) {
                return data.getLabel();
            }
        };

        // 多店时，发布范围才显示
        MerchantTO merchantTO = RuntimeEnv.ins().getCurrentMerchant();
        // A null merchant counts as single-store. Only visibility changes: the scope labels are
        // still built and restored below, so a hidden but restored scope still reaches
        // submitScreen.
        if (merchantTO != null && !merchantTO.isSinglePoi()) {
            binding.publishScopeLabels.setVisibility(View.VISIBLE);
            binding.publishScopeTitle.setVisibility(View.VISIBLE);
        } else {
            binding.publishScopeLabels.setVisibility(View.GONE);
            binding.publishScopeTitle.setVisibility(View.GONE);
        }

        List<FilterItem> typeItems = createTypeLabels();
        binding.publishScopeLabels.setLabels(typeItems, provider);
        // Single-choice groups restore by index; attributes restore all matches at once, and
        // status uses fixed indices.
        selectLabels(typeItems, binding.publishScopeLabels);

        List<FilterItem> specItems = createSpecLabels();
        binding.specLabels.setLabels(specItems, provider);
        selectLabels(specItems, binding.specLabels);

        List<FilterItem> attributeItems = createAttributeLabels();
        binding.attributeLabels.setLabels(attributeItems, provider);
        selectMultiLabels(attributeItems, binding.attributeLabels);

        List<FilterItem> statusItems = createStatusLabels();
        binding.statusLabels.setLabels(statusItems, provider);
        selectSealStatus(statusItems, binding.statusLabels);

        // 重置按钮
        binding.resetButton.setOnClickListener(v -> resetFilters(v));
        // 确认按钮
        binding.confirmButton.setOnClickListener(v -> onConfirmClick(v));
        // 初始化金额
        if (!TextUtils.isEmpty(minPrice)) {
            // The fields are filled before the watchers are attached, so this preset text does not
            // trigger the "¥" formatting logic.
            binding.minPriceEdit.setText("¥" + minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            binding.maxPriceEdit.setText("¥" + maxPrice);
        }

        InputFilterUtils.setNumberFilter(binding.minPriceEdit, 8, 2);
        InputFilterUtils.setNumberFilter(binding.maxPriceEdit, 8, 2);

        // 自动格式化 数字 -> ¥
        addPriceFormatWatcher(binding.minPriceEdit);
        addPriceFormatWatcher(binding.maxPriceEdit);
    }

    /**
     * Only clears the widgets; the listener is not called and the page stays open. Clearing a
     * price field leaves length 0, which the watcher ignores.
     */
    private void resetFilters(View v) {
        binding.publishScopeLabels.clearSelection();
        binding.specLabels.clearSelection();
        binding.attributeLabels.clearSelection();
        binding.statusLabels.clearSelection();
        binding.maxPriceEdit.setText("");
        binding.minPriceEdit.setText("");
    }

    private void onConfirmClick(View v) {
        // An invalid range stops here after the toast, so nothing is sent and the page stays open.
        if (!validatePriceRange()) {
            return;
        }
        submitScreen();
    }


    @Override
    public void onFragmentAdd() {
    }

    @Override
    public void onFragmentRemove() {
    }

    /**
     * The match is a substring test, so any label whose text appears anywhere in initialScreen
     * counts. Each match calls setSelects with that single index.
     */
    private void selectLabels(List<FilterItem> labels, LabelsView labelsView) {
        if (TextUtils.isEmpty(initialScreen)) {
            return;
        }
        for(int i=0; i<labels.size(); i++) {
            FilterItem item = labels.get(i);
            if (initialScreen.contains(item.getLabel())) {
                int[] indexSelect = new int[]{i};
                labelsView.setSelects(indexSelect);
            }
        }
    }

    /**
     * The indices 0, 1 and 2 mirror the order in createStatusLabels, so both must change together.
     * The order of checks decides which status wins when several labels appear in the text.
     */
    private void selectSealStatus(List<FilterItem> labels, LabelsView labelsView) {
        if (TextUtils.isEmpty(initialScreen)) {
            return;
        }
        if(initialScreen.contains(SaleStatus.START_SEAL_ONTIME.getLabel())) {
            int[] indexSelect = new int[]{2};
            labelsView.setSelects(indexSelect);
        } else if(initialScreen.contains(SaleStatus.STOP_SEAL.getLabel())) {
            int[] indexSelect = new int[]{1};
            labelsView.setSelects(indexSelect);
        } else if(initialScreen.contains(SaleStatus.START_SEAL.getLabel())) {
            int[] indexSelect = new int[]{0};
            labelsView.setSelects(indexSelect);
        }
    }

    /**
     * Collects every matching index and applies them in one call; no match gives an empty
     * selection.
     */
    private void selectMultiLabels(List<FilterItem> labels, LabelsView labelsView) {
        if (TextUtils.isEmpty(initialScreen)) {
            return;
        }
        List<Integer> indexSelect = new ArrayList<>();
        for(int i=0; i<labels.size(); i++) {
            FilterItem item = labels.get(i);
            if (initialScreen.contains(item.getLabel())) {
                indexSelect.add(i);
            }
        }
        labelsView.setSelects(indexSelect);
    }

    private void addPriceFormatWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the whole text is one character long. Typing "5" into an empty
                // field becomes "¥5" with the cursor at the end. Deleting back to just "¥" clears
                // the field. Each nested setText re-enters with length 2 or 0, which this check
                // ignores, so the recursion ends.
                if (!TextUtils.isEmpty(s) && s.length() == 1) {
                    // 首个字符为数字时补上 ¥，只剩 ¥ 时清空
                    if (s.toString().contains("¥")) {
                        editText.setText("");
                    } else {
                        editText.setText("¥" + editText.getText());
                        editText.setSelection(editText.getText().length());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The "¥" signs are stripped and both bounds are compared in fen. Example: min "20" and max
     * "10" shows the toast and returns false. If either bound is empty, no check is made.
     */
    private boolean validatePriceRange() {
        String minf = binding.minPriceEdit.getText().toString();
        String maxf = binding.maxPriceEdit.getText().toString();
        minf = minf.replace("¥","");
        maxf = maxf.replace("¥","");
        if (!StringUtils.isEmpty(minf) && !StringUtils.isEmpty(maxf)) {
            if (NgPriceUtils.parseToFen(maxf, 1) < NgPriceUtils.parseToFen(minf, 1)) {
                showToast("最低价不能大于最高价");
                return false;
            }
        }
        return true;
    }

    /**
     * Hook that lets subclasses supply a prefilled or specialised request bean.
     */
    protected DishCombineRequestBean createCombineRequest() {
        return new DishCombineRequestBean();
    }

    /**
     * Snapshots the current label data; submitScreen reads these lists right after.
     */
    protected void collectSelections() {
        selectedTypes = binding.publishScopeLabels.getSelectLabelDatas();
        selectedSpecs = binding.specLabels.getSelectLabelDatas();
        selectedAttributes = binding.attributeLabels.getSelectLabelDatas();
        selectedStatuses = binding.statusLabels.getSelectLabelDatas();
    }

    /**
     * 将已选筛选条件回调给监听者并关闭页面
     */
    protected void submitScreen() {
        collectSelections();

        DishCombineRequestBean requestBean = createCombineRequest();
        // 文字(发布范围、规格、属性、销售状态、价格)
        StringBuilder sb = new StringBuilder();

        //发布范围
        if (selectedTypes.size() == 1) {
            requestBean.setPublishType(selectedTypes.get(0).getCode());
            sb.append(selectedTypes.get(0).getLabel()).append("；");
        }

        //规格
        if (selectedSpecs.size() > 0) {
            FilterItem specItem = selectedSpecs.get(0);
            int specCode = specItem.getCode();
            if (specCode == DishType.SINGLE.getCode() || specCode == DishType.COMBO.getCode()) {
                // 单品 或 组合
                requestBean.setType(specCode);
                // Single and combo also force the not-weighed flag.
                requestBean.setCanWeight(WeightType.NOT_WEIGHT.getCode());
            }
            if (specCode == DishType.DISH_BOX.getCode()) {
                // 餐盒
                requestBean.setType(DishType.DISH_BOX.getCode());
                // A lunch box adds an orQuery with showBox = 1 on top of the all-zero query.
                DishFilterQuery orQuery = DishFilterQuery.createWithAllZero();
                orQuery.showBox = 1;
                requestBean.setOrQuery(orQuery);
            }
            if (specCode == WeightType.WEIGHT.getCode()) {
                // 称重
                requestBean.setCanWeight(WeightType.WEIGHT.getCode());
            }
            sb.append(selectedSpecs.get(0).getLabel()).append("；");
        } else {
            // With no spec chosen, an empty DishFilterQuery is attached, and it may still be
            // dropped further down.
            requestBean.setOrQuery(new DishFilterQuery());
        }

        // Emptiness is checked on the view rather than on selectedAttributes; applyAttributes then
        // sets an attribute request.
        if(!binding.attributeLabels.isSelectionEmpty()) {
            applyAttributes(selectedAttributes,  requestBean, sb);
        }

        // 销售状态
        if (selectedStatuses.size() == 1) {
            requestBean.setStatus(selectedStatuses.get(0).getCode());
            sb.append(selectedStatuses.get(0).getLabel()).append("；");
        }

        // The prices are read again at submit time because the fields may have changed since
        // validation.
        String minf = binding.minPriceEdit.getText().toString();
        String maxf = binding.maxPriceEdit.getText().toString();
        minf = minf.replace("¥","");
        maxf = maxf.replace("¥","");

        //最低、最高价
        DishPriceRequest priceRequest = new DishPriceRequest();
        if (!TextUtils.isEmpty(minf)) {
            priceRequest.setMin(NgPriceUtils.parseToFen(minf,1));
        }
        if (!TextUtils.isEmpty(maxf)) {
            priceRequest.setMax(NgPriceUtils.parseToFen(maxf,1));
        }
        appendPriceText(sb, minf, maxf);
        requestBean.setPrice(priceRequest);
        // Once any attribute was chosen, the orQuery from the spec step is discarded, including
        // the lunch-box showBox query.
        if (requestBean.getAttribute() != null) {
            // 已设置属性时不再使用 orQuery
            requestBean.setOrQuery(null);
        }

        if (screenListener != null) {
            screenListener.onScreen(requestBean, sb.toString());
        }
        // Runs whether or not a listener is set.
        finishPage();
    }

    /**
     * Example: min "10" and max "20" append the price title, then "¥10-¥20；". Min "10" alone
     * appends the title, the "larger" text, then "¥10；". Both empty append nothing.
     */
    protected void appendPriceText(StringBuilder sb, String min, String max){
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) return;

        sb.append(getString(AppResources.StringRes.ng_dish_screen_price));
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            sb.append("¥").append(min);
            sb.append("-");
            sb.append("¥").append(max);
            sb.append("；");
        } else if (!TextUtils.isEmpty(min)) {
            sb.append(getString(AppResources.StringRes.ng_dish_screen_larger));
            sb.append("¥").append(min);
            sb.append("；");
        } else if (!TextUtils.isEmpty(max)) {
            sb.append(getString(AppResources.StringRes.ng_dish_screen_smaller));
            sb.append("¥").append(max);
            sb.append("；");
        }
    }

    //属性
    protected void applyAttributes(List<FilterItem> selectedAttributes, DishCombineRequestBean requestBean, StringBuilder sb) {
        // Each recognised code sets its own flag and adds its label to the summary, in selection
        // order. Codes that match no case change nothing, but the attribute request is still
        // attached.
        DishAttributeRequest attrRequest = new DishAttributeRequest();
        for (FilterItem filterItem : selectedAttributes) {
            int code = filterItem.getCode();
            switch (AttributeType.fromCode(code)) {
                case MULTI_METHOD:
                    attrRequest.setMultiMethod(true);
                    sb.append(filterItem.getLabel()).append("；");
                    break;
                case MULTI_SPEC:
                    attrRequest.setMultiSpec(true);
                    sb.append(filterItem.getLabel()).append("；");
                    break;
                case HAS_SIDE:
                    attrRequest.setHasSideSpu(true);
                    sb.append(filterItem.getLabel()).append("；");
                    break;
                case HAS_TAG:
                    attrRequest.setHasTag(true);
                    sb.append(filterItem.getLabel()).append("；");
                    break;
            }
        }
        requestBean.setAttribute(attrRequest);
    }

    /**
     * 发布范围标签数据
     */
    private List<FilterItem> createTypeLabels() {
        // The index order of this list is what selectLabels restores against.
        List<FilterItem> labels = new ArrayList<>();
        labels.add(new FilterItem(PublishType.HQ_DISH.getCode(), getString(AppResources.StringRes.ng_boss_hq_type), 0, null));
        labels.add(new FilterItem(PublishType.POI_DISH.getCode(), getString(AppResources.StringRes.ng_boss_poi_type), 0, null));
        return labels;
    }

    /**
     * 规格标签数据
     */
    protected List<FilterItem> createSpecLabels() {
        // The group mixes DishType and WeightType codes, which submitScreen tells apart by value.
        List<FilterItem> labels = new ArrayList<>();
        labels.add(new FilterItem(DishType.SINGLE.getCode(), getString(AppResources.StringRes.ng_dish_single_spec_tag), 0, null));
        labels.add(new FilterItem(WeightType.WEIGHT.getCode(), getString(AppResources.StringRes.ng_dish_is_weight), 0, null));
        labels.add(new FilterItem(DishType.COMBO.getCode(), getString(AppResources.StringRes.ng_dish_combo_tag), 0, null));
        labels.add(new FilterItem(DishType.DISH_BOX.getCode(), getString(AppResources.StringRes.ng_dish_launch_box_tag), 0, null));
        return labels;
    }

    /**
     * 属性标签数据
     */
    protected List<FilterItem> createAttributeLabels() {
        List<FilterItem> labels = new ArrayList<>();
        labels.add(new FilterItem(AttributeType.MULTI_SPEC.getCode(), getString(AppResources.StringRes.ng_dish_multi_specs_tag), 0, null)); // 多规格
        labels.add(new FilterItem(AttributeType.MULTI_METHOD.getCode(), getString(AppResources.StringRes.ng_dish_multi_methods_tag), 0, null)); //多做法
        labels.add(new FilterItem(AttributeType.HAS_SIDE.getCode(), getString(AppResources.StringRes.ng_dish_have_side), 0, null));
        // The tag option appears only when the brand is not tag-restricted, so this group has
        // three or four labels.
        if (!BrandManager.INSTANCE.isTagRestricted()) {
            labels.add(new FilterItem(AttributeType.HAS_TAG.getCode(), getString(AppResources.StringRes.ng_dish_have_tag), 0, null));
        }
        return labels;
    }

    /**
     * 销售状态标签数据
     */
    protected List<FilterItem> createStatusLabels() {
        // The order START_SEAL, STOP_SEAL, START_SEAL_ONTIME must match the fixed indices in
        // selectSealStatus.
        List<FilterItem> labels = new ArrayList<>();
        labels.add(new FilterItem(SaleStatus.START_SEAL.getCode(), SaleStatus.START_SEAL.getLabel(), 0, null));
        labels.add(new FilterItem(SaleStatus.STOP_SEAL.getCode(), SaleStatus.STOP_SEAL.getLabel(), 0, null));
        labels.add(new FilterItem(SaleStatus.START_SEAL_ONTIME.getCode(), SaleStatus.START_SEAL_ONTIME.getLabel(), 0, null));
        return labels;
    }

    protected StateViewModel createStateViewModel() {
        // Scoped to this fragment, so it lives as long as the page does.
        return ViewModelProviders.of(this).get(StateViewModel.class);
    }

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public String getPageCid() {
        return "c_eco_ng010116";
    }
}
