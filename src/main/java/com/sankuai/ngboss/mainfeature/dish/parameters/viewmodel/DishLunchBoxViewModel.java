/*
 * Backs two lunch box pages: the store's box settings page and the add and edit page for a single
 * box. The settings page calls setTypeCodes and then loadData, which fetches the box list and the
 * business settings independently. selectLunchBox writes the pick into the held setting, and
 * saveBusinessSetting reports back through saveResult. The edit page calls loadLunchBox or
 * initNewLunchBox, which publish a ParamsContentVO in paramsData, plus loadBaseData for print
 * configs, and it saves or deletes through one repository call each. A save or delete blocked by
 * linked dishes shows up in dishDetailData instead of a toast.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DishCategoryRepository;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.BoxChargeRepository;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.BoxInfo;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxListTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BoxChargeTypeSetting;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LinkItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxSetting;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.LunchBoxTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.UpdateBusinessSettingTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsContentVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐盒：门店的餐盒列表、餐盒独立销售设置（选中的餐盒随设置一起保存）；一个餐盒的详情、新建、编辑和删除
 */
public class DishLunchBoxViewModel extends DepartmentTaxRateViewModel {
    /**
     * Null until the box list loads; a successful empty or null response becomes an empty list,
     * while a failure leaves the value as it was.
     */
    public final MutableLiveData<List<LunchBoxItem>> lunchBoxes = new MutableLiveData<>();
    /**
     * Set both from the loaded setting and by selectLunchBox; getSelectedLunchBoxName matches it
     * against lunchBoxes.
     */
    public final MutableLiveData<Long> selectedBoxId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    /**
     * Once set, kept across later loadData calls, so the user's unsaved edits survive a reload.
     */
    private final MutableLiveData<BusinessSettingReq> businessSetting = new MutableLiveData<>();
    private final BoxChargeRepository settingRepository = new BoxChargeRepository();
    private final DishBatchRepository boxRepository = new DishBatchRepository();
    /**
     * Empty until setTypeCodes runs; call that before loadData, which sends whatever list is held
     * here.
     */
    private List<Integer> typeCodes = new ArrayList<>();

    public MutableLiveData<BusinessSettingReq> getBusinessSetting() {
        return businessSetting;
    }

    /** The business setting types that loadData asks for. */
    public void setTypeCodes(List<Integer> typeCodes) {
        this.typeCodes = typeCodes;
    }

    /** Loads the store's lunch boxes and, once, the business settings of the type codes. */
    public void loadData() {
        // Only the settings callback leaves the loading state, so a box list that fails on its own
        // gives a toast while the page still shows content once the settings arrive.
        setState(STATE_LOADING);
        boxRepository.getLunchBoxes(new ResponseCallback<LunchBoxListTO>(this) {
            @Override
            public void onSuccess(LunchBoxListTO data) {
                lunchBoxes.setValue(data == null || data.getItems() == null ? new ArrayList<>() : data.getItems());
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
        // Runs alongside the box list request; the two responses may arrive in either order.
        settingRepository.getBusinessSettings(typeCodes, new ResponseCallback<BusinessSettingReq>(this) {
            @Override
            public void onSuccess(BusinessSettingReq data) {
                setState(STATE_CONTENT);
                if (businessSetting.getValue() != null) {
                    // Back from the box picker the page loads again: the setting being edited stays.
                    return;
                }
                // A missing setting or sub-setting is replaced by an empty one, so later code can
                // call getLunchBoxSetting and getBoxChargeTypeSetting without null checks.
                BusinessSettingReq setting = data == null ? new BusinessSettingReq() : data;
                if (setting.getLunchBoxSetting() == null) {
                    setting.setLunchBoxSetting(new LunchBoxSetting());
                }
                if (setting.getBoxChargeTypeSetting() == null) {
                    // A store with none saved starts at the page's minimum count of 1.
                    BoxChargeTypeSetting boxChargeTypeSetting = new BoxChargeTypeSetting();
                    boxChargeTypeSetting.setBoxCount(1);
                    setting.setBoxChargeTypeSetting(boxChargeTypeSetting);
                }
                businessSetting.setValue(setting);
                Long boxId = setting.getLunchBoxSetting().getBoxId();
                // A box id of null or 0 means none is chosen, so selectedBoxId keeps its earlier
                // value.
                if (boxId != null && boxId != 0L) {
                    selectedBoxId.setValue(boxId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                setState(STATE_FAILED);
                showToast(message);
            }
        });
    }

    /** Selects the box and writes it into the lunch box setting that saving sends. */
    public void selectLunchBox(LunchBoxItem lunchBox) {
        // A null item clears the selection, storing null in both places.
        Long boxId = lunchBox == null ? null : lunchBox.getBoxId();
        BusinessSettingReq setting = businessSetting.getValue();
        // Before the setting loads, only selectedBoxId changes; the load that follows then
        // overwrites it with the saved box whenever that id is non-zero.
        if (setting != null) {
            if (setting.getLunchBoxSetting() == null) {
                setting.setLunchBoxSetting(new LunchBoxSetting());
            }
            setting.getLunchBoxSetting().setBoxId(boxId);
        }
        selectedBoxId.setValue(boxId);
    }

    /** The name of the selected box among the loaded ones, or "" when none matches. */
    public String getSelectedLunchBoxName() {
        Long boxId = selectedBoxId.getValue();
        List<LunchBoxItem> items = lunchBoxes.getValue();
        // Returns "" until both the selection and the box list exist, for example while the list
        // request is still pending.
        if (boxId == null || items == null) {
            return "";
        }
        // Compares with equals on the boxed id, so an item whose id is null never matches.
        for (LunchBoxItem item : items) {
            if (boxId.equals(item.getBoxId())) {
                return item.getName() == null ? "" : item.getName();
            }
        }
        return "";
    }

    /** Saves the settings; saveResult then tells whether it worked. */
    public void saveBusinessSetting(UpdateBusinessSettingTO request) {
        settingRepository.updateBusinessSettings(request, new ResponseCallback<NetBooleanResponse>(this, true) {
            @Override
            public void onSuccess(NetBooleanResponse data) {
                // A null body counts as success; only an explicit false result or a failure gives
                // false.
                saveResult.setValue(data == null || data.getResult());
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                saveResult.setValue(false);
            }
        });
    }

    // ---- One lunch box: the add and edit page ----

    /** The box's content and linked dishes; the page writes it back when it changes them. */
    public final MutableLiveData<ParamsContentVO> paramsData = new MutableLiveData<>();
    public final MutableLiveData<PrintTOs> printConfigsData = new MutableLiveData<>();
    /** The box's base category, whose department an inherited one is. */
    public final MutableLiveData<DishCategoryTO> categoryData = new MutableLiveData<>();
    /** The dishes and combos that stop a save or delete, as the server described them. */
    public final MutableLiveData<DishDetailMsg> dishDetailData = new MutableLiveData<>();
    private final DishCategoryRepository categoryRepository = new DishCategoryRepository();

    public void loadLunchBox(long boxId) {
        setState(STATE_LOADING);
        settingRepository.getLunchBoxDetail(boxId, new ResponseCallback<BoxInfo>(this) {
            @Override
            public void onSuccess(BoxInfo box) {
                // A null detail is treated as a load failure, with no toast.
                if (box == null) {
                    setState(STATE_FAILED);
                    return;
                }
                // STATE_CONTENT comes only from onParamsDataReady, which the page must call after
                // it receives paramsData.
                paramsData.setValue(toContent(box));
                // The category request runs only for boxes that name a category; if it fails, the
                // error is logged and categoryData stays unset.
                if (box.categoryId != null) {
                    loadCategory(box.categoryId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                setState(STATE_FAILED);
                showToast(message);
            }
        });
    }

    /** A new box starts empty. */
    public void initNewLunchBox() {
        // The form writes straight into this BoxInfo through ParamsContentVO's setters.
        paramsData.setValue(new ParamsContentVO(new BoxInfo()));
    }

    /** The kitchen print configurations a box may print to. */
    public void loadBaseData() {
        categoryRepository.queryPrintList(new ResponseCallback<PrintTOs>(this) {
            @Override
            public void onSuccess(PrintTOs data) {
                printConfigsData.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
                ELog.error("DishLunchBoxViewModel", "msg = " + message + "code = " + code);
            }
        });
    }

    /** The page shows the box's content. */
    public void onParamsDataReady() {
        setState(STATE_CONTENT);
    }

    public void addLunchBox(LunchBoxTO lunchBox) {
        // Adding and editing send the same saveLunchBox request, passing the page's LunchBoxTO on
        // unchanged.
        saveLunchBox(lunchBox);
    }

    public void editLunchBox(LunchBoxTO lunchBox) {
        saveLunchBox(lunchBox);
    }

    private void saveLunchBox(LunchBoxTO lunchBox) {
        settingRepository.saveLunchBox(lunchBox, new ResponseCallback<NetBooleanResponse>(this, true) {
            @Override
            public void onSuccess(NetBooleanResponse data) {
                // Save and delete both toast and then call notifyDone, and only on success.
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                notifyDone();
            }

            @Override
            public void onFailure(int code, String message) {
                showFailure(code, message);
            }
        });
    }

    /**
     * Delete failures go through the same showFailure path as saves, so a box still linked to
     * dishes shows them in dishDetailData.
     */
    public void deleteLunchBox(long boxId) {
        settingRepository.deleteLunchBox(boxId, new ResponseCallback<NetBooleanResponse>(this, true) {
            @Override
            public void onSuccess(NetBooleanResponse data) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_delete_success));
                notifyDone();
            }

            @Override
            public void onFailure(int code, String message) {
                showFailure(code, message);
            }
        });
    }

    private void loadCategory(long categoryId) {
        categoryRepository.load(categoryId, 0, new ResponseCallback<DishCategoryTO>(this) {
            @Override
            public void onSuccess(DishCategoryTO category) {
                categoryData.setValue(category);
            }

            @Override
            public void onFailure(int code, String message) {
                ELog.error("DishLunchBoxViewModel", "msg = " + message + "code = " + code);
            }
        });
    }

    /** Code 28239 carries the dishes that stop it as a JSON DishDetailMsg. */
    private void showFailure(int code, String message) {
        // Only code 28239 with a message that parses goes to dishDetailData and skips the toast; a
        // parse error is logged and the raw message is toasted.
        if (code == 28239 && message != null) {
            try {
                dishDetailData.setValue(JsonUtils.fromJson(message, DishDetailMsg.class));
                return;
            } catch (Exception e) {
                ELog.error("DishLunchBoxViewModel", "msg = " + message + "code = " + code);
            }
        }
        showToast(message);
    }

    /**
     * The page content of a box: its linked dishes (a sku link, relationType 10, names its sku) and
     * every other price type, priced where the box has that price.
     */
    private ParamsContentVO toContent(BoxInfo box) {
        ParamsContentVO content = new ParamsContentVO(box);
        if (box.items != null) {
            for (LinkItem item : box.items) {
                ParamsLinkDishVO dish = new ParamsLinkDishVO();
                dish.setId(item.getId());
                dish.setName(item.getName());
                dish.setShowName(item.getName());
                dish.setRelationId(item.getRelationId());
                dish.setRelationType(item.getRelationType());
                dish.setRelationBoxCount(item.getRelationBoxCount());
                // relationType 10 with relationId 55 gives skuId 55; any other type gets skuId 0.
                dish.setSkuId(item.getRelationType() == 10 ? item.getRelationId() : 0L);
                // Every linked dish starts with operations 3, whatever the server sent.
                dish.setOperations(3);
                content.linkDishList.add(dish);
            }
        }
        // With no box prices, otherPriceList keeps the empty list the content was built with.
        if (box.goodsPriceList != null && !box.goodsPriceList.isEmpty()) {
            // Replaced by the full list of price types, so a box priced for one code still lists
            // every type, with the others left as getOtherPriceItems returned them.
            content.otherPriceList = OtherPriceUtil.INSTANCE.getOtherPriceItems();
            for (OtherPriceItemVO price : content.otherPriceList) {
                price.setType(DishType.DISH_BOX.getValue());
                for (MultiPriceTO boxPrice : box.goodsPriceList) {
                    // There is no break, so if the box lists one code twice, the later price wins.
                    if (boxPrice.getCode() == price.getCode()) {
                        price.setPrice(boxPrice.getPrice());
                    }
                }
            }
        }
        return content;
    }
}
