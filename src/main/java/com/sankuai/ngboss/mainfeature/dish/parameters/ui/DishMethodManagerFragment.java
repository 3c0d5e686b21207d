/*
 * Adds or edits a single practice method. The method has a name, a group, a price-change type with
 * a price, and a set of linked dishes, and the result is sent through DishMethodViewModel.
 * bindCustomViews fills headerVo from the incoming DishMethodVo. The wheel dialog and the category
 * picker then update the shared fields selectedCount, parentId and parentName, and refresh the
 * header row at adapter position 0. On save, buildMethodLinkRequest checks those fields and turns
 * them with the linked dishes into a MethodLinkDishTO. That request goes to addMethodLink or
 * updateMethodLink, depending on the action. saveSuccess holds whether field control restricts
 * editing, and it decides when the dish-field prompt is shown.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsReporter;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.WeightType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.MethodLinkDishTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodVo;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.MethodLinkedSpuVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.SelectedCategoryVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishMethodViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.ui.wheel.bean.WheelValueFormatter;
import com.sankuai.ngboss.ui.wheel.dataAdapter.WheelDataColumnAdapter;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

// 做法编辑页
public class DishMethodManagerFragment extends BaseDishLinkFragment<DishMethodViewModel> {


   /**
    * Price of the incoming method in fen, read from the VO in bindCustomViews and formatted back
    * to yuan for the header.
    */
   private long methodPrice;

    @Override
    protected DishMethodViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    public void onFragmentAdd() {
         // This runs each time the fragment is added again. It shows the prompt again only if
         // bindCustomViews has already stored a field-control value, since a null value means
         // nothing has been decided yet.
         if (getViewModel().saveSuccess.getValue() != null) {
            setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des), getViewModel().saveSuccess.getValue(), () -> hideDishField());
        }
    }

    /**
     * The prompt callback is a Kotlin function type, so it must return Unit, and null is what the
     * Java side returns here.
     */
    private Unit hideDishField() {
        setDishFieldVisibility(false);
        return null;
    }

    @Override
    public void bindCustomViews() {
        linkDishHelper.init("dish_method");
        // This stores true only when the header has field control and not every field can be
        // edited. The saveSuccess observer below then shows the restriction prompt with that flag.
        getViewModel().saveSuccess.setValue(headerVo.getFieldControl()!=null&&!(headerVo.getFieldControl().isAllFieldEditable()));
        headerVo.setPrice(headerVo.getPrice());
        headerVo.setMaxPrice(999.99);
        headerVo.setChangePriceVisible(true);
        if (TextUtils.equals(getAction(), "edit") && selectedCount != 0 && dishRelated instanceof DishMethodVo) {
            headerVo.setPrice(String.valueOf(((DishMethodVo) dishRelated).getPrice()));
        }
        headerVo.setTitle(getString(AppResources.StringRes.ng_dish_method_name_prompt_text));
        headerVo.setPriceTypeText(getString(AppResources.StringRes.ng_dish_method_hint_prompt_text));
        headerVo.setCategoryTitle(getString(AppResources.StringRes.ng_dish_method_category_text));
        // dishRelated must be a DishMethodVo here, because the cast has no type check. Its price
        // type and price become the starting selectedCount and methodPrice.
        DishMethodVo vo = (DishMethodVo) dishRelated;
        selectedCount = vo.getPriceType();
        methodPrice = vo.getPrice();

        // A price type of 0 means no price change: the header keeps the default hint text, and the
        // price is not filled from methodPrice.
        if (selectedCount != 0) {
            headerVo.setPrice(NgPriceUtils.formatYuan(methodPrice));
            WheelValueFormatter formatter = new WheelValueFormatter(selectedCount);
            String newValue = formatter.getLabel();
            headerVo.setChangePriceType(formatter.getValue());
            headerVo.setPriceTypeText(StringUtils.valueOf(newValue));
        }
        // The change-price type is set again outside the if block, so a type of 0 is also sent to
        // the header through the formatter.
        headerVo.setChangePriceType(new WheelValueFormatter(selectedCount).getValue());

        getViewModel().methodDetail.observe(this, this::onDetailLoaded);

        // Only edit mode loads the existing links. Add mode starts from an empty list with no dish
        // linked.
        if ("edit".equals(getAction())) {
            linkDishHelper.load("dish_method");
        }else {
            updateLinks(new ArrayList<>(), false);
        }
        getViewModel().saveSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onSaveSuccessChanged(aBoolean);
            }

            public void onSaveSuccessChanged(Boolean aBoolean) {
                // A null value is skipped, so the prompt appears only after bindCustomViews has
                // stored true or false.
                if(aBoolean == null){
                    return;
                }
                setDishFieldPromptText(ResourceUtils.getString(AppResources.StringRes.ng_dish_field_control_des),
                        aBoolean, () -> {
                            setDishFieldVisibility(false);
                            return null;
                        });
            }
        });
    }

    private void onDetailLoaded(MethodLinkedSpuVO matchSpus) {
        // A null detail is ignored and the links already shown stay as they are.
        if(matchSpus == null){
            return;
        }
        updateLinks(matchSpus.getLinkedSpus(),false);
    }

    @Override
    public void onAddClick(View view) {
        // The wheel has a single column, and selection starts at index 0 instead of at the current
        // selectedCount.
        WheelDataColumnAdapter adapter = new WheelDataColumnAdapter(1);
        WheelDialog<WheelValueFormatter> dialog = new WheelDialog<>(requireContext());
        dialog.setTitleText(getString(AppResources.StringRes.ng_dish_method_change_price_prompt_text));
        dialog.setAdapter(adapter, false, 0);
        dialog.setOnConfirmListener(new WheelDialogListener<WheelValueFormatter>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(ArrayList<WheelValueFormatter> datas, Dialog dialog) {
                WheelValueFormatter formatter = datas.get(0);
                // The chosen value replaces selectedCount. This affects the price checks in
                // buildMethodLinkRequest and the weighing filter in MethodSpuFilter.
                selectedCount = formatter.getValue();
                // 关闭弹窗
                dialog.dismiss();
                // 设置并更新
                headerVo.setChangePriceType(selectedCount);
                String newValue = formatter.getLabel();
                headerVo.setPriceTypeText(StringUtils.valueOf(newValue));
                // The header is item 0 of the adapter, so only that row is redrawn to show the new
                // type label.
                getAdapter().notifyItemChanged(0);
            }
        });
        dialog.show();
    }

    protected DishMethodViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishMethodViewModel.class);
    }

    @Override
    public DishFilter createFilter(List ids) {
        // The raw List is passed on as List<Long>, so the caller is expected to supply dish ids of
        // type Long.
        return new MethodSpuFilter(ids);
    }

    @Override
    protected void checkPermission() {
        Bundle bundle = new Bundle();
        // The dish permission key is put into the extra bundle before the action checks, so it is
        // set even when a check fails.
        initBundle(bundle);
        // 设置菜品权限
        getExtraBundle().putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_METHODS_PERMISSION.getKey());
        // A missing permission for add or edit returns before super.checkPermission; actions other
        // than add and edit go straight to the super call.
        switch (getAction()) {
            case "add":
                if (!PermissionManager.getInstance().hasPermission(10064)) {
                    return;
                }
                break;
            case "edit":
                if (!PermissionManager.getInstance().hasPermission(10066)) {
                    return;
                }
                break;
        }
        super.checkPermission();
    }

    @Override
    public void onSaveClick(View v) {
        // A group is required: either the incoming method already has a parent or the user picked
        // one. For example, a parent id of 0 with no pick shows the toast and stops the save.
        if(dishRelated.getParentId()==0&&parentId==0){
            showToast("请选择做法分组");
            return;
        }

        switch (getAction()) {
            case "add":
                if (!PermissionManager.getInstance().hasPermission(10063)) {
                    return;
                }
                StatisticsReporter.reportClick("b_eco_ng010430_mc",getPageCid());
                MethodLinkDishTO methodLinkDishDTO2 = buildMethodLinkRequest();
                if (methodLinkDishDTO2 != null) {
                    getViewModel().addMethodLink(methodLinkDishDTO2);
                }
                break;
            case "edit":
                if (!PermissionManager.getInstance().hasPermission(10065)) {
                    return;
                }
                StatisticsReporter.reportClick("b_eco_ng010431_mc",getPageCid());
                MethodLinkDishTO methodLinkDishDTO = buildMethodLinkRequest();
                if (methodLinkDishDTO != null) {
                    // Only the update call needs the method id, and it takes it from
                    // dishRelated.getChildId(). The add call leaves it unset.
                    methodLinkDishDTO.setMethodId(dishRelated.getChildId());
                    getViewModel().updateMethodLink(methodLinkDishDTO);
                }
                break;
            default:
                // With any other action, the save click only logs an error and sends nothing.
                ELog.error("DishMethodManagerFragment", "错误的action");
                break;
        }
    }

    /**
     * Returns null after showing a toast when validation fails, and the caller then skips the
     * request.
     */
    private MethodLinkDishTO buildMethodLinkRequest() {
        if (StringUtils.isBlank(headerVo.getName())) {
            showToast("做法名称不可为空");
            return null;
        }

        // The price is only required when a price-change type is selected. With type 0 a blank
        // price passes this check.
        if(selectedCount!=0&&StringUtils.isBlank(headerVo.getPrice())){
            showToast("做法变价价格不可为空");
            return null;
        }

        // For example, with a non-zero type, an input of "0" gives 0 fen and is rejected with a
        // toast. An input of "1.5" passes, assuming parseToFen returns 150 fen here.
        long price = NgPriceUtils.parseToFen(headerVo.getPrice(), 1);
        if (selectedCount != 0&&price<=0) {
            showToast(getString(AppResources.StringRes.ng_dish_method_changeprice_prompt_text));
            return null;
        }
        MethodLinkDishTO methodLinkDishDTO = new MethodLinkDishTO();
        methodLinkDishDTO.setMethodGroupName(parentName);
        // A group the user picked takes priority. For example, parentId 0 with a dishRelated
        // parent of 12 gives group 12, while parentId 8 gives 8.
        methodLinkDishDTO.setMethodGroupId(parentId==0?dishRelated.getParentId():parentId);
        methodLinkDishDTO.setPriceType(selectedCount);
        methodLinkDishDTO.setSpuList(getSpuItems());
        methodLinkDishDTO.setPriceValue(NgPriceUtils.parseToFen(headerVo.getPrice(), 1));
        methodLinkDishDTO.setMethodName(headerVo.getName());
        return methodLinkDishDTO;
    }

    /**
     * This filter returns the given ids without any filter type, and it narrows the dish request
     * only when the weighing price type is active.
     */
    class MethodSpuFilter extends DishFilter{

        List<Long> ids;

        MethodSpuFilter(List<Long> ids) {
            this.ids=ids;
        }

        @Override
        public DishFilterType getFilterType() {
            return DishFilterType.NO_FILTER;
        }

        @Override
        public List<Long> getIds() {
            return ids;
        }

        @Override
        public DishCombineRequestBean buildRequest() {
            // 如果是称重，过滤设置
            if(selectedCount == 30){
                return DishCombineRequestBean.builder().weightType(WeightType.WEIGHT.getValue()).build();
            }
            return super.buildRequest();
        }
    }

    /**
     * Copies only the id and name of each linked dish. If no dish is linked, the result is an
     * empty list, not null.
     */
    public List<SpuItem> getSpuItems() {
        ArrayList<SpuItem> spuListLink = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(getLinkedDishes())) {
            for (ParamsLinkDishVO paramsLinkDishVO : getLinkedDishes()) {
                SpuItem spuItem = new SpuItem();
                spuItem.setSpuId(paramsLinkDishVO.getId());
                spuItem.setSpuName(paramsLinkDishVO.getName());
                spuListLink.add(spuItem);
            }
        }
        return spuListLink;
    }

    @Override
    public void onItemClick(View v) {
        Bundle params = new Bundle();
        params.putString("from","from_method");
        // The current parentId is passed to the picker, so it can start from the group already
        // chosen (0 if none has been picked).
        params.putLong("category_id",parentId);
        CategorySelectPage selectPage = startPage(CategorySelectPage.class,params);
        selectPage.setOnCategorySelectedListener(t -> onCategorySelected(selectPage, t));
    }

    /**
     * The picker is closed first. Then parentId and parentName, which the save and request code
     * use, take the picked category, and the header row is redrawn.
     */
    private void onCategorySelected(CategorySelectPage selectPage, SelectedCategoryVO category) {
        selectPage.finishPage();
        parentId=category.getId();
        parentName=category.getName();
        headerVo.setCategory(parentName);
        getAdapter().notifyItemChanged(0);
    }

    @Override
    protected String getPageCid() {
        switch (getAction()) {
            case "add":
                return "c_eco_ng010162";
            case "edit":
                return "c_eco_ng010163";
        }
        // An unknown action gives an empty page id.
        return "";
    }
}
