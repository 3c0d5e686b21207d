/*
 * Backs the combo editing screen. It loads a combo into a DishComboForm, saves new or changed
 * combos, deletes them, checks the name and order data, and reads the third-party and box-charge
 * switches. Each request publishes its result to its own MutableLiveData; close, showToast and
 * setStatus are inherited. loadCombo records comboName, which isSameName and checkOrderData read
 * later, so those only reflect a loaded combo after it completes. saveCombo and updateCombo share
 * an error path: an optional ErrorInterceptor sees each error first, and code 10000 becomes a
 * saveError pair instead of a toast.
 */
package com.sankuai.ngboss.mainfeature.dish.combo;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Pair;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssociationRepository;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssociationTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DeleteTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DishBatchItemTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboAddResponse;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboRepository;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboRequest;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboUpdateTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ThirdPartySwitchTO;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishOrderDataCheckRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.BoxChargeRepository;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishCategoryCache;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.OdSwitchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DishComboViewModel extends OdSwitchViewModel {

    private DishComboRepository comboRepository = new DishComboRepository();
    private DishBatchRepository batchRepository = new DishBatchRepository();
    private DishAssociationRepository associationRepository = new DishAssociationRepository();
    private DishRepository dishRepository = new DishRepository();
    private BoxChargeRepository businessSettingRepository = new BoxChargeRepository();

    /**
     * The name from the last successful loadCombo; null before one has finished.
     */
    private String comboName;
    public MutableLiveData<DishComboForm> comboDetail = new MutableLiveData<>();
    public MutableLiveData<DishComboAddResponse> addResult = new MutableLiveData<>();
    public MutableLiveData<List<String>> associationNames = new MutableLiveData<>();
    /**
     * Set to true when the order-data check request fails and false when it succeeds.
     */
    public MutableLiveData<Boolean> duplicateCheck = new MutableLiveData<>();
    /**
     * The first value is 0 for a save that adds another combo, 1 for a save that closes, and 2 for
     * an update; the second is the server message.
     */
    public MutableLiveData<Pair<Integer, String>> saveError = new MutableLiveData<>();
    public MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> boxChargeEnabled = new MutableLiveData<>();

    /**
     * True only when the loaded combo has a field control whose control type is 2.
     */
    public MutableLiveData<Boolean> fieldControlEnabled = new MutableLiveData<>();

    /**
     * True only when the switch request returns a status of 1.
     */
    public MutableLiveData<Boolean> thirdPartySwitch = new MutableLiveData<>();



    /**
     * Always calls addCombo. On success it caches the category name and id (0L when the id is
     * missing), then either publishes the response when addNew is set or closes the page.
     */
    public void saveCombo(DishComboUpdateTO comboTO, boolean addNew, ErrorInterceptor errorInterceptor) {
        DishComboRequest comboRequest = new DishComboRequest(comboTO);
        comboRepository.addCombo(comboRequest, new ResponseCallback<DishComboAddResponse>(this) {
            @Override
            public void onSuccess(DishComboAddResponse addResponse) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_setting_save_success));
                DishCategoryCache.saveCategory(comboTO.getCategoryName(), BooleanUtils.toLong(comboTO.getCategoryId(), 0L));
                if (addNew) {
                    addResult.setValue(addResponse);
                } else {
                    close();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An interceptor that returns true consumes the error, and no saveError or toast
                // follows.
                if (errorInterceptor != null) {
                    if (errorInterceptor.handleError(code, msg)) {
                        return;
                    }
                }
                // Code 10000 is published as saveError with 0 or 1, depending on addNew; any other
                // code only shows its message.
                if (code == 10000) {
                    saveError.setValue(new Pair<>(addNew ? 0 : 1, msg));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    public void updateCombo(DishComboUpdateTO comboTO, ErrorInterceptor errorInterceptor) {
        //强制套餐菜品份数设置为百分比
        comboTO.setUsePercent(1);
        // Runs before the request is built, so any pending audit image is already in comboTO.
        applyAuditMultimedia(comboTO);
        DishComboRequest request = new DishComboRequest(comboTO);
        comboRepository.updateCombo(request, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object addResponse) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                close();
            }

            @Override
            public void onError(int code, String msg) {
                if (errorInterceptor != null) {
                    if (errorInterceptor.handleError(code, msg)) {
                        return;
                    }
                }
                if (code == 10000) {
                    // Same handling as saveCombo, but tagged 2 so observers can tell an update
                    // failure apart.
                    saveError.setValue(new Pair<>(2, msg));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Replaces the image list and the multimedia list with the pending image only when that image
     * differs from imageUrl and is auditing or failed. A pending URL equal to imageUrl, or any
     * other audit status, leaves comboTO unchanged.
     */
    private void applyAuditMultimedia(DishComboUpdateTO comboTO) {
        // 没有待审核图片，或待审核图片与当前图片相同时不处理
        ImageVerifyData auditMultimedia = comboTO.getAuditMultimedia();
        if (auditMultimedia == null || StringUtils.isEmpty(auditMultimedia.getFileUrl()) || StringUtils.contentEquals(comboTO.getImageUrl(), auditMultimedia.getFileUrl())) {
            return;
        }

        // 审核中或审核失败时使用待审核图片
        boolean isAudit = auditMultimedia.getAuditStatus() == AuditStatus.AUDITING.getCode();
        boolean isError = auditMultimedia.getAuditStatus() == AuditStatus.FAIL.getCode();
        String imageUrl = auditMultimedia.getFileUrl();
        if (isAudit || isError) {
            comboTO.setImgUrls(Collections.singletonList(imageUrl));
            // 同步更新图片审核流程用的多媒体信息
            MultimediaTO multimediaTO = new MultimediaTO();
            multimediaTO.setContentType(1); // 图片
            multimediaTO.setFileUrl(imageUrl);
            ArrayList<MultimediaTO> multimediaTOS = new ArrayList<>();
            multimediaTOS.add(multimediaTO);
            comboTO.setMultimedias(multimediaTOS);
        }

    }

    public void loadThirdPartySwitch() {
        // A null response, any status other than 1, or an error all publish false, so observers
        // always get a value.
        comboRepository.getThirdPartySwitch(90, new ResponseCallback<ThirdPartySwitchTO>(this) {
            @Override
            public void onSuccess(ThirdPartySwitchTO to) {
                if (to == null) {
                    thirdPartySwitch.setValue(false);
                } else {
                    if (to.getStatus() == 1) {
                        thirdPartySwitch.setValue(true);
                    } else {
                        thirdPartySwitch.setValue(false);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                thirdPartySwitch.setValue(false);
                ELog.e(DishComboViewModel.class.getSimpleName(), "msg = " + msg + "code = " + code);
            }
        });
    }

    public void loadCombo(long dishId) {
        comboRepository.getComboDetail(dishId, new ResponseCallback<DishComboUpdateTO>(this) {
            @Override
            public void onSuccess(DishComboUpdateTO comboTO) {
                // A null body sets status 2 and publishes no detail.
                if (comboTO == null) {
                    setStatus(2);
                    return;
                }
                setStatus(1);
                // The effective time is kept only for START_SEAL_ONTIME. A missing sale status
                // defaults to START_SEAL's code, so its time is cleared too.
                if (BooleanUtils.toInt(comboTO.getSaleStatus(), SaleStatus.START_SEAL.getCode()) != SaleStatus.START_SEAL_ONTIME.getCode()) {
                    comboTO.setEffectiveTime(null);
                }
                comboName = comboTO.getName();
                DishComboForm comboForm = new DishComboForm(comboTO);
                //设置价格阶梯
                if (!CollectionUtils.isEmpty(comboTO.getGoodsPriceList())) {
                    // Starts from the full list of price items and copies in the price of the
                    // first goodsPriceList entry whose code matches. Unmatched items keep the
                    // price getOtherPriceItems gave them, and both lists are set only when
                    // goodsPriceList is non-empty.
                    ArrayList<OtherPriceItemVO> priceItems = OtherPriceUtil.getOtherPriceItems();
                    for (OtherPriceItemVO priceItem : priceItems) {
                        for (MultiPriceTO multiPrice : comboTO.getGoodsPriceList()) {
                            if (priceItem.getCode() == multiPrice.getCode()) {
                                priceItem.setPrice(multiPrice.getPrice());
                                break;
                            }
                        }
                    }
                    comboForm.setOtherPriceItems(priceItems);

                    comboForm.setPriceTypes(OtherPriceUtil.getPriceTypes());
                }

                boolean isFieldEnabled = (comboForm.getRawComboUpdate().getFieldControl() != null && comboForm.getRawComboUpdate().getFieldControl().getControlType() == 2);

                // Published before comboDetail, so observers of the detail can already read this
                // flag.
                fieldControlEnabled.setValue(isFieldEnabled);

                comboDetail.setValue(comboForm);
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                setStatus(2);
            }
        });
    }

    public boolean isSameName(String dishName) {
        // TextUtils.equals treats two nulls as equal, so a null name matches while no combo is
        // loaded.
        if (TextUtils.equals(comboName, dishName)) {
            return true;
        }
        return false;
    }

    public void deleteCombo(long dishId) {
        // Deletion goes through the batch endpoint with a single item tagged as a combo.
        DishBatchItemTO dishBatchItemTO = new DishBatchItemTO(dishId, DishType.COMBO.getCode());
        List<DishBatchItemTO> dishBatchItemTOS = new ArrayList<>();
        dishBatchItemTOS.add(dishBatchItemTO);
        DeleteTO deleteTO = new DeleteTO(dishBatchItemTOS);
        batchRepository.batchDelete(deleteTO, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                close();
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    public void loadAssociationNames(String associationId) {
        // The callback gets null instead of this view model. Errors are ignored, and names are
        // published only when both the body and its list are non-null.
        associationRepository.getAssociatedNames(associationId, new ResponseCallback<DishAssociationTO>(null) {
            @Override
            public void onSuccess(DishAssociationTO dishAssociationTO) {
                if (dishAssociationTO != null && dishAssociationTO.getNames() != null) {
                    associationNames.setValue(dishAssociationTO.getNames());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void checkOrderData(long skuId, String skuName) {
        // The request carries the loaded comboName and the given id as spuId, with the combo type.
        DishOrderDataCheckRequest request = new DishOrderDataCheckRequest();
        request.setName(comboName);
        request.setSpuId(skuId);
        request.setType(DishType.COMBO.getCode());
        dishRepository.checkOrderData(request, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                duplicateCheck.setValue(false);
            }

            @Override
            public void onError(int i, String s) {
                duplicateCheck.setValue(true);
            }
        });
    }

    public void loadBoxChargeSetting(List<Integer> funcIdList) {
        businessSettingRepository.getBusinessSettings(funcIdList, new ResponseCallback<BusinessSettingReq>(this) {
            @Override
            public void onSuccess(BusinessSettingReq businessSettingReq) {
                // A missing response or setting publishes nothing, so boxChargeEnabled keeps its
                // previous value.
                if (businessSettingReq == null || businessSettingReq.getBoxChargeTypeSetting() == null) {
                    return;
                }
                boolean boxChargeType = businessSettingReq.getBoxChargeTypeSetting().getBoxChargeType();
                boxChargeEnabled.setValue(boxChargeType);
            }

            @Override
            public void onError(int i, String s) {
                showToast(s);
            }
        });
    }

    /**
     * Return true to consume an error and skip the default saveError or toast handling in
     * saveCombo and updateCombo.
     */
    public interface ErrorInterceptor {
        boolean handleError(int code, String msg);
    }

}
