/*
 * Backs a dish create-and-edit page, keeping the dish being edited as one DishSpuWrapper in
 * dishBean and publishing derived flags (multi-spec, print, weighable, member price, other-price
 * summary, failing field) as LiveData for the page. A page starts with loadDefaultDish for a blank
 * dish or loadDishDetail for a stored one. Both store the static dishDefault that later unit and
 * spec resets read, and both fill dishBean. The setters then change that same wrapper in place and
 * publish it again. hasInvalidInput checks the wrapper field by field. saveDish and saveNewDish
 * tidy the SPU and send it through DishRepository. Results come back through inherited page state,
 * toasts, close() and saveResult.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Pair;

import com.sankuai.common.utils.ListUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssociationRepository;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssociationTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DeleteTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DishBatchItemTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateMethodTO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.FakeHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DishCategoryRepository;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailResponse;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishOrderDataCheckRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PoiSideSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.BoxChargeRepository;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecsTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.BarCodeScanFragment;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishBindingUtils;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishCategoryCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Inherits setPageState, showToast and close, which every repository callback here uses, since
 * each callback is built with this view model as its owner.
 */
public class DishUpdateViewModel extends DepartmentTaxRateViewModel {

    private static final String TAG = "DishUpdateViewModel";
    /**
     * The one dish object for the page; setters change the wrapper in place and set it again so
     * observers see the change.
     */
    public MutableLiveData<DishSpuWrapper> dishBean;
    /**
     * Derived from hasMultipleSkus after loads and SKU changes, forced to false by setWeighable,
     * and read by keepDefaultSkuOnly, hasInvalidInput and updateSaleable.
     */
    public MutableLiveData<Boolean> multiSpec;
    public MutableLiveData<Boolean> printEnabled;
    /**
     * Filled only when a delete fails with code 28239 and its message parses as JSON.
     */
    public MutableLiveData<DishDetailMsg> dishDetailMsg;
    public MutableLiveData<Boolean> boxChargeEnabled;
    public MutableLiveData<Boolean> memberPriceEnabled;
    //true: 称重菜品; false: 普通菜品
    public MutableLiveData<Boolean> weightable;
    /**
     * Set to false when a detail load starts its success path or fails, then to the loaded dish's
     * canDelete() on success.
     */
    public MutableLiveData<Boolean> loadingMethods;
    /**
     * Remembered so the reload after an add-and-continue uses the same flag the page first passed.
     */
    private boolean isCreating;
    MutableLiveData<List<String>> associatedNames;
    /**
     * True after any failed order-data check, false after a successful one.
     */
    MutableLiveData<Boolean> orderCheckFailed;
    MutableLiveData<DishCategoryTO> categoryLiveData;
    public MutableLiveData<Boolean> saleable;
    /**
     * Empty string when the first SKU has no other prices, null when it has entries but none with
     * a price, otherwise a count text.
     */
    public MutableLiveData<String> otherPriceSummary;
    /**
     * Key of the first field that failed validation, such as "name", "box" or "tax_rate".
     */
    public MutableLiveData<String> errorField;
    /** True while the head office controls the dish's fields (the page shows a prompt). */
    public MediatorLiveData<Boolean> fieldControlPrompt = new MediatorLiveData<>();
    /**
     * Computed once in the constructor, so it does not follow later changes to the
     * display-category setting.
     */
    private final MutableLiveData<Boolean> mobileDisplayEnabled = new MutableLiveData<>();
    private boolean otherPriceEnabled;
    /**
     * Pair of (case, message) set when add or update fails with code 10000: 1 for update, 2 for
     * add-and-continue, 0 for add-and-close.
     */
    MutableLiveData<Pair<Integer, String>> saveResult;
    /**
     * Static, so shared by every instance and overwritten by each loadDefaultDish, loadDishDetail
     * or loadParameters; keepDefaultSkuOnly and setWeighable read it without a null check, so one
     * of those loads must have succeeded first.
     */
    public static DishRepository.DishDefault dishDefault;
    private DishRepository dishRepository;
    private DishBatchRepository batchRepository;
    private DishCategoryRepository categoryRepository;
    private DishAssociationRepository associationRepository;
    private BoxChargeRepository boxChargeRepository;

    /**
     * Name as loaded by loadDishDetail, not the edited name; checkOrderData sends it.
     */
    String dishName;
    int methodRequiredType;

    public DishUpdateViewModel() {
        dishBean = new MutableLiveData<>();
        multiSpec = new MutableLiveData<>();
        printEnabled = new MutableLiveData<>();
        dishDetailMsg = new MutableLiveData<>();
        boxChargeEnabled = new MutableLiveData<>();
        memberPriceEnabled = new MutableLiveData<>();
        weightable = new MutableLiveData<>();
        loadingMethods = new MutableLiveData<>();
        this.associatedNames = new MutableLiveData<>();
        this.orderCheckFailed = new MutableLiveData<>();
        this.categoryLiveData = new MutableLiveData<>();
        saleable = new MutableLiveData<>();
        otherPriceSummary = new MutableLiveData<>();
        errorField = new MutableLiveData<>();
        this.saveResult = new MutableLiveData<>();
        dishRepository = new DishRepository();
        batchRepository = new DishBatchRepository();
        categoryRepository = new DishCategoryRepository();
        associationRepository = new DishAssociationRepository();
        boxChargeRepository = new BoxChargeRepository();
        // Read only here, so the value is fixed for this instance's lifetime.
        mobileDisplayEnabled.setValue(OtherPriceUtil.isDisplayCategoryEnabled());
    }


    /**
     * Builds a blank dish from server defaults and publishes it with its flags; on failure only
     * the page state and a toast change.
     */
    void loadDefaultDish(boolean isCreate) {
        this.isCreating = isCreate;
        dishRepository.getDishDefault(new ResponseCallback<DishRepository.DishDefault>(this) {
            @Override
            public void onSuccess(DishRepository.DishDefault value) {
                // Success sets page state 1; the failure branch below uses 2, the same pair
                // loadDishDetail uses.
                setPageState(1);
                dishDefault = value;
                // The creation flag is passed as createDefaultWrapper's weighable argument, which
                // also picks weightUnit over normalUnit.
                DishSpuWrapper dishSpuWrapper = createDefaultWrapper(dishDefault, isCreating);
                String dCName = DishCategoryCache.getCategoryName();
                long dCId = DishCategoryCache.getCategoryId();
                // Applies the category cached by the last successful add only when both its name
                // is non-empty and its id is not -1; loadCategory then also fills the department
                // and publishes again.
                if (!StringUtils.isEmpty(dCName) && dCId != -1L) {
                    dishSpuWrapper.setCategoryName(dCName);
                    dishSpuWrapper.setCategoryId(dCId);
                    loadCategory(dCId);
                }
                multiSpec.setValue(dishSpuWrapper.hasMultipleSkus());
                printEnabled.setValue(dishSpuWrapper.isPrintEnabled());
                weightable.setValue(dishSpuWrapper.isWeighable());
                // The flags are set before dishBean, so observers of dishBean already find
                // multiSpec, printEnabled and weightable for this dish.
                dishBean.setValue(dishSpuWrapper);
                // A blank dish always starts with member price off.
                memberPriceEnabled.setValue(false);
            }

            @Override
            public void onFailure(int code, String message) {
                setPageState(2);
                showToast(message);
            }
        });
    }

    /**
     * Loads one dish together with the defaults; any malformed answer ends in page state 2 and
     * leaves dishBean as it was.
     */
    void loadDishDetail(long id) {
        dishRepository.getDishDetailWithDefault(id, new ResponseCallback<Pair<DishDetailResponse, DishRepository.DishDefault>>(this) {

            @Override
            public void onSuccess(Pair<DishDetailResponse, DishRepository.DishDefault> value) {
                setPageState(1);
                loadingMethods.setValue(false);
                // Exactly one SPU is accepted; a null response or null SPU list throws inside the
                // try and is treated the same as a wrong count.
                try {
                    if (value.first.getSpus().size() != 1) {
                        setPageState(2);
                        return;
                    }
                } catch (NullPointerException e) {
                    ELog.e(TAG, "SPU数据为空", e);
                    setPageState(2);
                    return;
                }
                if (value.second == null) {
                    setPageState(2);
                    return;
                }
                // Stored before conversion so that later unit and spec resets use the defaults
                // that came with this dish.
                dishDefault = value.second;
                DishSpuWrapper dishSpuWrapper = DishBrowseViewModel.convertToWrapper(value.first);
                if (dishSpuWrapper.getSpu() == null) {
                    setPageState(2);
                    return;
                }
                dishSpuWrapper.refreshSkuDefaults();
                dishName = dishSpuWrapper.getName();
                methodRequiredType = dishSpuWrapper.getSaleStatus();

                loadCategory(dishSpuWrapper.getCategoryId());
                // A stored start time is kept only for the timed start-sale status; any other
                // status has it reset to 0.
                if (dishSpuWrapper.getSaleStatus() != SaleStatus.START_SEAL_ONTIME.getCode()) {
                    dishSpuWrapper.getSpu().setEffectiveTime(0L);
                }
                loadingMethods.setValue(dishSpuWrapper.canDelete());
                dishBean.setValue(dishSpuWrapper);
                // buildOtherPriceSummary also copies the first SKU's other-price list onto the
                // wrapper, which isMemberPriceTooHigh reads later.
                otherPriceSummary.setValue(buildOtherPriceSummary(dishSpuWrapper.getSkuList(), dishSpuWrapper));
                multiSpec.setValue(dishSpuWrapper.hasMultipleSkus());
                printEnabled.setValue(dishSpuWrapper.isPrintEnabled());
                weightable.setValue(dishSpuWrapper.isWeighable());
                boolean isMemberPrice = false;
                // Member price counts as on only when a field control exists and its control type
                // is 2.
                if (dishSpuWrapper.getSpu().getFieldControl() != null && dishSpuWrapper.getSpu().getFieldControl().getControlType() == 2) {
                    isMemberPrice = true;
                }
                memberPriceEnabled.setValue(isMemberPrice);
            }

            @Override
            public void onFailure(int code, String message) {
                loadingMethods.setValue(false);
                setPageState(2);
                showToast(message);
            }
        });
    }

    /**
     * Looks only at the first SKU, so an empty SKU list throws. Example: three items, two with a
     * price, gives "已设置 2 项"; an empty list gives "" and leaves the wrapper's other prices
     * untouched; items but no prices gives null.
     */
    private String buildOtherPriceSummary(List<DishSkuTO> skus, DishSpuWrapper wrapper) {
        ArrayList<OtherPriceItemVO> otherPriceList = skus.get(0).getOtherPriceList();
        if (CollectionUtils.isEmpty(otherPriceList)) {
            return "";
        }
        wrapper.setOtherPrices(otherPriceList);
        int otherPriceCount = 0;
        for (int i = 0; i < otherPriceList.size(); i++) {
            if (otherPriceList.get(i).getPrice() != null) {
                otherPriceCount++;
            }
        }
        return otherPriceCount > 0 ? "已设置 " + otherPriceCount + " 项" : null;
    }

    /**
     * Order matters: the audit image is applied before anything else, keepDefaultSkuOnly trims
     * SKUs before clearUnusedBox sees them, and fillRemarks replaces remarks just before sending.
     */
    void saveDish(DishSpuTO spuTO) {
        applyAuditImage(spuTO);
        trimNames(spuTO);
        keepDefaultSkuOnly(spuTO);
        spuTO.setCheckNumMnemonicCode(1);
        spuTO.setSkus(clearUnusedBox(spuTO.getSkus()));
        fillRemarks(spuTO);
        submitUpdate(spuTO);
    }

    /**
     * On success shows the saved toast and closes; code 10000 is handed to the page through
     * saveResult with case 1, and every other failure becomes a toast.
     */
    void submitUpdate(DishSpuTO spuTO) {
        DishRepository.DishEditableData data = new DishRepository.DishEditableData();
        data.spu = spuTO;
        dishRepository.updateDish(data, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object value) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
                close();
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 10000) {
                    saveResult.setValue(Pair.create(1, message));
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Does nothing without an audit image, with an empty audit URL, or when that URL already
     * equals the dish's image URL.
     */
    private void applyAuditImage(DishSpuTO spuTO) {
        ImageVerifyData auditImage = spuTO.getAuditMultimedia();
        if (auditImage == null || StringUtils.isEmpty(auditImage.getFileUrl()) || StringUtils.contentEquals(spuTO.getImageUrl(), auditImage.getFileUrl())) {
            return;
        }
        boolean isAuditing = auditImage.getAuditStatus() == AuditStatus.AUDITING.getCode();
        boolean isAuditFail = auditImage.getAuditStatus() == AuditStatus.FAIL.getCode();
        String auditMultimedia = auditImage.getFileUrl();
        // Only a pending or failed audit replaces imgUrls and multimedias with one-entry lists
        // holding the audit URL, content type 1; any other status leaves both as they were.
        if (isAuditing || isAuditFail) {
            List<String> darkImgUrls = Collections.singletonList(auditMultimedia);
            spuTO.setImgUrls(darkImgUrls);
            MultimediaTO multimediaTO = new MultimediaTO();
            multimediaTO.setContentType(1);
            multimediaTO.setFileUrl(auditMultimedia);
            ArrayList<MultimediaTO> multimedias = new ArrayList<>();
            multimedias.add(multimediaTO);
            spuTO.setMultimedias(multimedias);
        }
    }

    /**
     * Null-safe; for example "  Tea " is sent as "Tea", and the same holds for the alias.
     */
    private void trimNames(DishSpuTO spuTO) {
        if (spuTO.getName() != null) {
            spuTO.setName(spuTO.getName().trim());
        }
        if (spuTO.getAliasName() != null) {
            spuTO.setAliasName(spuTO.getAliasName().trim());
        }
    }

    /**
     * Always replaces remarks with a fresh list, which is empty when no dish is loaded or
     * remarkMap is null; the order follows remarkMap's values.
     */
    private void fillRemarks(DishSpuTO spuTO) {
        spuTO.remarks = new ArrayList<>();
        if (dishBean.getValue() != null && dishBean.getValue().remarkMap != null) {
            spuTO.remarks.addAll(dishBean.getValue().remarkMap.values());
        }
    }

    /**
     * Unlike saveDish, this path applies no audit image and no clearUnusedBox, and takes the SPU
     * straight from dishBean, so it throws when no dish is loaded.
     */
    public void saveNewDish(boolean needRefresh) {
        DishSpuTO spu = getSpu();
        keepDefaultSkuOnly(spu);
        trimNames(spu);
        spu.setCheckNumMnemonicCode(1);
        fillRemarks(spu);
        this.submitAdd(spu, needRefresh);
    }

    /**
     * On success the category is cached for the next blank dish, then the page either reloads a
     * blank dish or closes.
     */
    void submitAdd(DishSpuTO spuTO, boolean needRefresh) {
        DishRepository.DishEditableData data = new DishRepository.DishEditableData();
        data.spu = spuTO;
        dishRepository.addDish(data, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object value) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
                saveCategoryCache();
                if (needRefresh) {
                    // Reuses the stored isCreating flag, so the next blank dish starts in the same
                    // mode as the first.
                    loadDefaultDish(isCreating);
                } else {
                    close();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 10000) {
                    // Tells the page whether it was staying to add another dish (2) or closing
                    // (0).
                    int type = needRefresh ? 2 : 0;
                    saveResult.setValue(Pair.create(type, message));
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * loadDefaultDish reads this cache the next time it builds a blank dish.
     */
    private void saveCategoryCache() {
        DishCategoryCache.saveCategory(getDishBean().getCategoryName(), getDishBean().getCategoryId());
    }

    /**
     * Acts only when multiSpec is explicitly false and there are at least two SKUs. Example:
     * multi-spec off with three SKUs leaves a one-item list holding the default SKU renamed to
     * dishDefault.spec; with no default SKU, or with multiSpec null, the list stays untouched.
     */
    private void keepDefaultSkuOnly(DishSpuTO dishSpuTO) {
        if (multiSpec.getValue() != null && !multiSpec.getValue() && dishSpuTO.getSkus().size() >= 2) {
            DishSkuTO tempSkuTO = dishSpuTO.getDefaultSku();
            if (tempSkuTO != null) {
                tempSkuTO.setSpecId(dishDefault.spec.getSpecId());
                tempSkuTO.setSpecName(dishDefault.spec.getName());
                dishSpuTO.getSkus().clear();
                dishSpuTO.getSkus().add(tempSkuTO);
            }
        }
    }

    /**
     * Returns a new list holding the same SKU objects; SKUs that do not use a box are changed in
     * place to have no box id and a box count of 0.
     */
    private List<DishSkuTO> clearUnusedBox(List<DishSkuTO> skuTOS) {
        List<DishSkuTO> newSkuTOS = new ArrayList<>();
        for (DishSkuTO dishSkuTO : skuTOS) {
            if (!dishSkuTO.getUseBox()) {
                dishSkuTO.setBoxId(null);
                dishSkuTO.setRelationBoxCount(0);
            }
            newSkuTOS.add(dishSkuTO);
        }
        return newSkuTOS;
    }

    /**
     * The given int is stored as the wrapper's sale status; nothing happens when no dish is
     * loaded.
     */
    void updateStatus(int spuName) {
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper == null) {
            return;
        }
        dishSpuWrapper.setSaleStatus(spuName);
        dishBean.setValue(dishSpuWrapper);
    }

    /**
     * Ignored when the unit or the dish is missing; setWeighable relies on this to swap units and
     * publish.
     */
    void setUnit(DishUnitTO dishUnitTO) {
        if (dishUnitTO == null) {
            return;
        }
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper == null) {
            return;
        }
        dishSpuWrapper.getSpu().setUnitId(dishUnitTO.getId());
        dishSpuWrapper.getSpu().setUnitName(dishUnitTO.getName());
        dishBean.setValue(dishSpuWrapper);
    }

    /**
     * Replaces every existing tag with a one-item list, so a dish carries at most this one tag
     * after the call.
     */
    void setTag(DishTagTO dishTag) {
        if (dishTag == null) {
            return;
        }
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper == null) {
            return;
        }
        List<DishTagTO> tags = new ArrayList<>();
        tags.add(dishTag);
        dishSpuWrapper.getSpu().setTags(tags);
        dishBean.setValue(dishSpuWrapper);
    }

    /**
     * Stores the given list itself rather than a copy, replacing the previous statistic tags.
     */
    void setStatisticTags(List<DishTagTO> dlTags) {
        if (dlTags == null) {
            return;
        }
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper == null) {
            return;
        }
        dishSpuWrapper.getSpu().setStatisticTags(dlTags);
        dishBean.setValue(dishSpuWrapper);
    }

    void setLunchBox(LunchBoxItem lunchBoxItem) {
        if (lunchBoxItem == null) {
            return;
        }
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper == null) {
            return;
        }
        dishSpuWrapper.setLunchBox(lunchBoxItem);
        dishBean.setValue(dishSpuWrapper);
    }

    /**
     * Reads getSpu, so it throws when no dish is loaded; the three fields are copied as given.
     */
    void setMethods(UpdateMethodTO updateMethodTO) {
        if (updateMethodTO == null) {
            return;
        }
        DishSpuTO spu = getSpu();
        spu.setMethod(updateMethodTO.method);
        spu.setMethodRequired(updateMethodTO.methodRequired);
        spu.setMethods(updateMethodTO.getMethods());
        refresh();
    }

    /**
     * Runs the new SKUs through clearUnusedBox, then recomputes multiSpec from the list now
     * stored.
     */
    void setSkus(List<DishSkuTO> dishSkuTOS) {
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper == null) {
            return;
        }
        DishSpuTO spuTO = dishSpuWrapper.getSpu();
        List<DishSkuTO> skuTOS = clearUnusedBox(dishSkuTOS);
        spuTO.setSkus(skuTOS);
        dishBean.setValue(dishSpuWrapper);
        multiSpec.setValue(dishSpuWrapper.hasMultipleSkus());
    }

    /**
     * On success a department is copied from the category only when the dish inherits it, while
     * category id and name are always overwritten with the server's values before publishing.
     */
    void loadCategory(long categoryId) {
        categoryRepository.getCategory(categoryId, 0, new ResponseCallback<DishCategoryTO>(this, false) {
            @Override
            public void onSuccess(DishCategoryTO value) {
                DishSpuTO dishSpuTO = getSpu();
                // getSpu needs dishBean to be set by the time the answer arrives, or this throws.
                if (InheritType.Companion.isInherit(getSpu().getDepartmentInherit())) {
                    dishSpuTO.setDepartmentOrgId(value.departmentOrgId);
                    dishSpuTO.setDepartmentName(value.departmentName);
                }
                dishSpuTO.setCategoryId(value.getCategoryId());
                dishSpuTO.setCategoryName(value.getCategoryName());
                categoryLiveData.setValue(value);
                refresh();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Only changes the wrapper; neither dishBean nor printEnabled is published again here.
     */
    void setPrintEnabled(Boolean enabled) {
        if (enabled == null) {
            return;
        }
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper != null) {
            boolean isPrintEnabled = dishSpuWrapper.isPrintEnabled();
            if (isPrintEnabled != enabled) {
                dishSpuWrapper.setPrintEnabled(enabled);
            }
        }
    }

    /**
     * A no-op when null or unchanged. Otherwise weighable sets minimum 0.001 and the default
     * weight unit, while normal sets minimum 1, the default normal unit and drops type-30 methods;
     * both turn multi-spec off.
     */
    void setWeighable(Boolean weightable) {
        if (weightable == null) {
            return;
        }
        DishSpuWrapper dishSpuWrapper = dishBean.getValue();
        if (dishSpuWrapper != null) {
            boolean isWeightable = dishSpuWrapper.isWeighable();
            if (isWeightable != weightable) {
                dishSpuWrapper.setWeighable(weightable);
                // 设置称重菜品的最小数量 0.001
                if (dishSpuWrapper.isWeighable()) {
                    // Matches the 0.001 floor that hasInvalidInput enforces for weighable dishes.
                    dishSpuWrapper.getSpu().setMinAmount(0.001d);
                    setUnit(dishDefault.weightUnit);
                } else {
                    dishSpuWrapper.getSpu().setMinAmount(1d);
                    setUnit(dishDefault.normalUnit);
                    removeChangePriceMethods();
                }
                multiSpec.setValue(false);
            }
        }
    }

    /**
     * 移除变价类型为 30 的做法
     */
    private void removeChangePriceMethods() {
        // Removes from the dish's own list in place, walking backwards so a removal does not shift
        // items not yet visited. Example: [A(30), B(30), C] drops index 1 and then 0, leaving [C].
        ArrayList<MethodTO> methodTOS = getSpu().getMethods();
        if (CollectionUtils.isEmpty(methodTOS)) {
            return;
        }
        for (int i = methodTOS.size() - 1; i >= 0; i--) {
            MethodTO methodTO = methodTOS.get(i);
            if (methodTO.getChangePriceType() == 30) {
                methodTOS.remove(i);
            }
        }
    }


    /**
     * Refreshes even when no dish is loaded, which then posts null again.
     */
    void setPrintConfigs(List<PrintTO> printConfig) {
        if (printConfig == null) {
            return;
        }
        if (dishBean.getValue() != null) {
            dishBean.getValue().setPrintConfigs(printConfig);
        }
        refresh();
    }


    /**
     * Copies the header's count rules and converts its side dishes, replacing the dish's previous
     * side dishes.
     */
    void setSideDishes(FakeHeaderVO headerVO) {
        if (headerVO == null) {
            return;
        }
        DishSpuTO spu = getSpu();
        spu.setSideSpuCountConfig(headerVO.getSideSpuCountConfig());
        spu.setMaxSideSpuCount(headerVO.getMaxSideSpuCount());
        spu.setSideSpus(toPoiSideSpus(headerVO.getSideSpus()));
        refresh();
    }

    /**
     * A null or empty input gives an empty list; orgType becomes publishType and refGoodsCount
     * becomes associatedSpuCount.
     */
    private ArrayList<PoiSideSpuTO> toPoiSideSpus(List<DishSideTO> dishSideTOS) {
        ArrayList<PoiSideSpuTO> spuTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dishSideTOS)) {
            for (DishSideTO dishSideTO : dishSideTOS) {
                PoiSideSpuTO spu = new PoiSideSpuTO();
                spu.setId(dishSideTO.getId());
                spu.setName(dishSideTO.getName());
                spu.setGroupId(dishSideTO.getGroupId());
                spu.setGroupName(dishSideTO.getGroupName());
                spu.setPrice(dishSideTO.getPrice());
                spu.setPublishType(dishSideTO.getOrgType());
                spu.setAssociatedSpuCount(dishSideTO.getRefGoodsCount());
                spuTOS.add(spu);
            }
        }
        return spuTOS;
    }

    /**
     * An upload callback always counts as successful here.
     */
    void onImageUploaded(String auditingUrl) {
        updateImage(auditingUrl, true);
    }

    /**
     * Starts from NONE or SUCCESS according to whether an image URL exists. A successful upload
     * with a URL switches to AUDITING and stores it as the only imgUrl. A successful upload with
     * an empty URL clears imgUrls. A failed upload keeps imgUrls and the cached URL, but still
     * records the status with the given URL.
     */
    void updateImage(String auditUrl, boolean isUploadSuccess) {
        List<String> darkImgUrls = new ArrayList<>();
        AuditStatus auditStatus;
        if (StringUtils.isEmpty(getSpu().getImageUrl())) {
            auditStatus = AuditStatus.NONE;
        } else {
            auditStatus = AuditStatus.SUCCESS;
        }
        if (isUploadSuccess) {
            if (!StringUtils.isEmpty(auditUrl)) {
                darkImgUrls.add(auditUrl);
                auditStatus = AuditStatus.AUDITING;
            }
            getDishBean().resetCachedImageUrl(auditUrl);
            getSpu().setImgUrls(darkImgUrls);
        }
        getSpu().setAuditMultimedia(auditStatus, auditUrl);
        refresh();
    }

    void setMultimedias(ArrayList<MultimediaTO> multimediaTOS) {
        if (ListUtils.isEmpty(multimediaTOS)) {
            return;
        }
        // 仅使用第一项的图片
        String imgUrl = multimediaTOS.get(0).getFileUrl();
        // An empty first URL keeps status NONE and leaves imgUrls as they were, but the full list
        // is still stored and multimedia is switched on.
        AuditStatus auditStatus = AuditStatus.NONE;
        if (!StringUtils.isEmpty(imgUrl)) {
            List<String> imgUrls = new ArrayList<>();
            imgUrls.add(imgUrl);
            getSpu().setImgUrls(imgUrls);
            auditStatus = AuditStatus.AUDITING;
        }
        getSpu().setAuditMultimedia(auditStatus, imgUrl);
        getSpu().setMultimedias(multimediaTOS);
        getSpu().setUseMultimedia(1);
        refresh();
    }

    /**
     * Deletes through the batch endpoint as a one-item batch of type SINGLE; success closes the
     * page.
     */
    void deleteDish() {
        DishBatchItemTO itemTO = new DishBatchItemTO(getSpu().getId(), DishType.SINGLE.getCode());
        List<DishBatchItemTO> emps = new ArrayList<>();
        emps.add(itemTO);
        DeleteTO deleteTO = new DeleteTO(emps);
        batchRepository.batchDelete(deleteTO, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object value) {
                close();
            }

            @Override
            public void onFailure(int code, String msg) {
                // For code 28239 the message is parsed as JSON into DishDetailMsg for the page; if
                // parsing fails a generic failure toast is shown instead, and a null message falls
                // through to a plain toast.
                if (code == 28239 && null != msg) {
                    try {
                        dishDetailMsg.setValue(JsonUtils.fromJson(msg, DishDetailMsg.class));
                    } catch (Exception e) {
                        ELog.e(TAG, "msg = " + msg + "code = " + code);
                        showToast("删除失败");
                    }
                } else {
                    showToast(msg);
                }
            }
        });
    }


    /**
     * Returns null when no dish is loaded, unlike getSpu and getDishBean, which throw.
     */
    List<DishSkuTO> getSkus() {
        if (dishBean.getValue() == null) {
            return null;
        }
        return dishBean.getValue().getSpu().getSkus();
    }

    DishSpuTO getSpu() {
        return Objects.requireNonNull(dishBean.getValue()).getSpu();
    }

    DishSpuWrapper getDishBean() {
        return Objects.requireNonNull(dishBean.getValue());
    }

    /**
     * Posts the same object again; because postValue delivers later on the main thread, several
     * refreshes in a row may reach observers as one update.
     */
    private void refresh() {
        dishBean.postValue(dishBean.getValue());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast (except for
     * the barcode check), sets errorField and returns true; false means every check passed.
     */
    public boolean hasInvalidInput() {
        DishSpuWrapper wrapper = this.getDishBean();
        if (TextUtils.isEmpty(wrapper.getName())) {
            showToast("请填写菜品名称");
            errorField.setValue("name");
            return true;
        }
        if (TextUtils.isEmpty(wrapper.getCategoryName())) {
            showToast("请选择菜品分类");
            errorField.setValue("category");
            return true;
        }
        if (TextUtils.isEmpty(wrapper.getDefaultSkuPriceText())) {
            showToast("请填写菜品价格");
            errorField.setValue("price");
            return true;
        }
        if (multiSpec.getValue() != null && multiSpec.getValue() && !wrapper.hasMultipleSkus()) {
            showToast("您开启了多规格，请添加菜品规格");
            errorField.setValue("multi_spec");
            return true;
        }
        if (wrapper.isUseBox() && StringUtils.isEmpty(wrapper.getDefaultBoxName())) {
            showToast("请选择餐盒");
            errorField.setValue("box");
            return true;
        }
        if (wrapper.isUseBox() && wrapper.getRelationBoxCount() < 1) {
            showToast("餐盒数量必须大于0");
            errorField.setValue("box");
            return true;
        }
        if (wrapper.isPrintEnabled() && TextUtils.isEmpty(wrapper.getPrintConfigNames())) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_please_select_print));
            errorField.setValue("print");
            return true;
        }
        if (wrapper.isSealOnTime() && TextUtils.isEmpty(wrapper.getEffectiveTimeText())) {
            showToast("请设置定时启售的时间");
            errorField.setValue("sale_time");
            return true;
        }
        // A timed start must lie in the future; for example an effective time one minute ago fails
        // even though the time text is set.
        if (wrapper.isSealOnTime() && System.currentTimeMillis() > wrapper.getSpu().getEffectiveTime()) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_before_current_time_note));
            errorField.setValue("sale_time");
            return true;
        }

        // A missing or non-numeric minimum counts as 0, so a normal dish needs at least 1 (0.5
        // fails).
        if (!wrapper.isWeighable() && BooleanUtils.toDouble(getSpu().getMinAmount(), 0.0d) < 1) {
            showToast("普通菜品起售份数不能小于1");
            errorField.setValue("min_count");
            return true;
        }

        // A missing or non-numeric increment counts as 0 and fails for normal dishes only.
        if (!wrapper.isWeighable() && BooleanUtils.toInt(getSpu().getDeltaAmount(), 0) == 0) {
            showToast("增量售卖数不能等于0");
            errorField.setValue("DeltaAmount");
            return true;
        }
        if (wrapper.isWeighable() && BooleanUtils.toDouble(getSpu().getMinAmount(), 0.0d) < 0.001) {
            showToast("称重菜品起售份数不能小于0.001");
            errorField.setValue("weight");
            return true;
        }
        if (isMemberPriceTooHigh(wrapper)) {
            showToast("会员价不可大于其他价格");
            errorField.setValue("member_price");
            return true;
        }
        // Besides checking, this clears the department or tax fields that are inherited, so
        // running validation changes what is later sent.
        if (!checkDepartmentAndTaxRate(wrapper.getSpu())) {
            return true;
        }

        // A null barcode is checked as an empty string; the scan fragment's length rule decides,
        // and no toast is shown here.
        if (!BarCodeScanFragment.Companion.isLengthValid(Objects.toString(wrapper.getDefaultBarcode(), ""))) {
            errorField.setValue("bar_code");
            return true;
        }

        return false;
    }

    /**
     * True for a null SPU. A dish with its own department needs a positive department id, with
     * null read as -1; an inheriting dish has both department fields cleared. The tax rate follows
     * the same rule with its uuid.
     */
    private boolean checkDepartmentAndTaxRate(DishSpuTO dishSpuTO) {
        if (dishSpuTO == null) {
            return true;
        }
        if (Integer.valueOf(InheritType.NO_INHERIT_BASE.getCode()).equals(dishSpuTO.getDepartmentInherit())) {
            if (BooleanUtils.toLong(dishSpuTO.getDepartmentOrgId(), -1L) <= 0) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_input_department_tip));
                this.errorField.setValue("department");
                return false;
            }
        } else {
            dishSpuTO.setDepartmentName(null);
            dishSpuTO.setDepartmentOrgId(null);
        }
        if (Integer.valueOf(InheritType.NO_INHERIT_BASE.getCode()).equals(dishSpuTO.getTaxRateInherit())) {
            if (TextUtils.isEmpty(dishSpuTO.getTaxRateUuid())) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_input_tax_rate_tip));
                this.errorField.setValue("tax_rate");
                return false;
            }
        } else {
            dishSpuTO.setTaxRateUuid(null);
            dishSpuTO.setTaxRateValue(null);
        }
        return true;
    }


    /**
     * Compares the first SKU's member price with the price of the member entry among the other
     * prices. Example: entry 1000 and member price 1200 gives true. Without such an entry the
     * member price is compared with itself, giving false; an entry with no price counts as 0.
     */
    private boolean isMemberPriceTooHigh(DishSpuWrapper wrapper) {
        DishSkuTO dishSkuTO = wrapper.getSkuList().get(0);
        OtherPriceItemVO memberPriceItemVO = OtherPriceCalculator.findMemberPriceItem(wrapper.getOtherPrices());
        long memberPrice = dishSkuTO.getMemberPrice();
        long originPrice = null != memberPriceItemVO ? BooleanUtils.toLong(memberPriceItemVO.getPrice(), 0L) : memberPrice;
        return originPrice < dishSkuTO.getMemberPrice();
    }

    /**
     * The flag picks both the unit and the weighable state; the SPU starts with one default-spec
     * SKU, minimum 1, increment "1", type 10, sale status 0 and field control type 1.
     */
    private DishSpuWrapper createDefaultWrapper(DishRepository.DishDefault defaultData, boolean isDefaultWeightable) {
        DishSpecsTO specsTO = defaultData.spec;
        DishUnitTO unitTO = isDefaultWeightable ? defaultData.weightUnit : defaultData.normalUnit;
        DishSpuTO mSpuTO = new DishSpuTO();
        mSpuTO.setName("");
        mSpuTO.setSkus(createDefaultSkus(specsTO));
        mSpuTO.setUnitId(unitTO.getId());
        mSpuTO.setUnitName(unitTO.getName());
        mSpuTO.setMinAmount(1d);
        mSpuTO.setDeltaAmount("1");
        mSpuTO.setType(10);
        mSpuTO.setSaleStatus(0);
        mSpuTO.setFieldControl(new FieldControlDetails(1, null));
        mSpuTO.operations = 1;
        mSpuTO.setPublishType(0);
        DishSpuWrapper wrapper = new DishSpuWrapper(mSpuTO);
        wrapper.setWeighable(isDefaultWeightable);
        wrapper.setPrintEnabled(true);
        // The default print configs are copied into a new list only when there are any.
        List<PrintTO> initPrintConfig = PrintTOs.getDefaultPrintConfig(defaultData.printConfigs);
        if (!CollectionUtils.isEmpty(initPrintConfig)) {
            List<PrintTO> printConfigs = new ArrayList<>();
            printConfigs.addAll(initPrintConfig);
            wrapper.setPrintConfigs(printConfigs);
        }
        // Overwrites the true set above: printing ends up on only when the defaults list at least
        // one config type.
        wrapper.setPrintEnabled(!CollectionUtils.isEmpty(defaultData.defaultConfigTypes));
        return wrapper;
    }

    /**
     * One SKU on the default spec, marked as default, with price, member price and cost price left
     * null so the price check fails until the user fills them.
     */
    private List<DishSkuTO> createDefaultSkus(DishSpecsTO defaultSpec) {
        List<DishSkuTO> skus = new ArrayList<>();
        DishSkuTO skuTO = new DishSkuTO();
        skuTO.setSpecId(defaultSpec.getSpecId());
        skuTO.setSpecName(defaultSpec.getName());
        skuTO.setPrice(null);
        skuTO.setMemberPrice(null);
        skuTO.setCostPrice(null);
        skuTO.setDefaultSpec(true);
        skuTO.setFieldControl(new FieldControlDetails(1, null));
        skus.add(skuTO);
        return skus;
    }

    /**
     * Failures are only logged, and a null answer or null name list leaves the previous names in
     * place.
     */
    void queryAssociatedNames(String dishName) {
        associationRepository.getAssociatedNames(dishName, new ResponseCallback<DishAssociationTO>(null) {
            @Override
            public void onSuccess(DishAssociationTO value) {
                if (value == null || value.getNames() == null) {
                    return;
                }
                associatedNames.setValue(value.getNames());
            }

            @Override
            public void onFailure(int code, String message) {
                ELog.e(TAG, message);
            }
        });
    }

    /**
     * Sends the name captured at load, not the edited one; any failure, whatever its code, sets
     * orderCheckFailed to true.
     */
    void checkOrderData() {
        DishOrderDataCheckRequest checkRequest = new DishOrderDataCheckRequest();
        checkRequest.setSpuId(getSpu().getId());
        checkRequest.setName(dishName);
        checkRequest.setType(DishType.SINGLE.getCode());
        dishRepository.checkOrderData(checkRequest, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object value) {
                orderCheckFailed.setValue(false);
            }

            @Override
            public void onFailure(int code, String message) {
                orderCheckFailed.setValue(true);
            }
        });
    }

    /**
     * Saleable only when asked for and multi-spec is not on; for example a request for true with
     * multi-spec on publishes false.
     */
    void updateSaleable(boolean saleable) {
        this.saleable.setValue(saleable && !DishBindingUtils.toPrimitiveBoolean(this.multiSpec.getValue()));
    }

    /**
     * A no-op until other prices are enabled and a dish is loaded; it also copies the first SKU's
     * list onto the wrapper again.
     */
    void refreshOtherPriceSummary() {
        if (dishBean.getValue() != null && otherPriceEnabled) {
            otherPriceSummary.setValue(buildOtherPriceSummary(dishBean.getValue().getSkuList(), dishBean.getValue()));
        }
    }


    /**
     * Only a response carrying a box-charge setting updates boxChargeEnabled; otherwise the old
     * value stays.
     */
    void loadBusinessSetting(List<Integer> bizTypeEnumList) {
        boxChargeRepository.getBusinessSettings(bizTypeEnumList, new ResponseCallback<BusinessSettingReq>(this) {
            @Override
            public void onSuccess(BusinessSettingReq value) {
                if (value != null && value.getBoxChargeTypeSetting() != null) {
                    boxChargeEnabled.setValue(value.getBoxChargeTypeSetting().getBoxChargeType());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
    }
    /** Which of the two mobile-order display switches shows: the one for stores with display categories. */
    public MutableLiveData<Boolean> getMobileDisplayEnabled() {
        return mobileDisplayEnabled;
    }

    /**
     * Gates refreshOtherPriceSummary; loadDishDetail builds the summary regardless of this flag.
     */
    void setOtherPriceEnabled(boolean enabled) {
        this.otherPriceEnabled = enabled;
    }

    /**
     * Throws when no dish is loaded; the change reaches observers through the posted refresh.
     */
    void setSpicyDegree(int degree) {
        getDishBean().setSpicyDegree(degree);
        refresh();
    }

    /** Reloads the category of the dish (its department and tax rate). */
    void loadCategories() {
        DishSpuWrapper wrapper = dishBean.getValue();
        // Skipped when no dish is loaded or its category id is not positive, such as a blank dish
        // without a category.
        if (wrapper != null && wrapper.getCategoryId() > 0) {
            loadCategory(wrapper.getCategoryId());
        }
    }

    /** Reloads what a new dish and a single spec start with. */
    void loadParameters() {
        // Only replaces the shared defaults when an answer arrives; dishBean and the flags are
        // left unchanged, and failures are only logged.
        dishRepository.getDishDefault(new ResponseCallback<DishRepository.DishDefault>(this, false) {
            @Override
            public void onSuccess(DishRepository.DishDefault value) {
                if (value != null) {
                    dishDefault = value;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ELog.e(TAG, message);
            }
        });
    }

    /** From now on the prompt follows the loaded dish's field control. */
    void loadFieldControl() {
        // Removing first keeps repeated calls from adding dishBean twice, since MediatorLiveData
        // rejects adding the same source with a different observer.
        fieldControlPrompt.removeSource(dishBean);
        // The prompt is true only for a loaded dish whose field control has type 2, and it updates
        // only while fieldControlPrompt itself is observed.
        fieldControlPrompt.addSource(dishBean, wrapper -> fieldControlPrompt.setValue(wrapper != null
                && wrapper.getSpu().getFieldControl() != null
                && Integer.valueOf(2).equals(wrapper.getSpu().getFieldControl().getControlType())));
    }
}
