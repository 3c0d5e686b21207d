package com.sankuai.ngboss.mainfeature.dish.browse;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DeleteTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DishBatchItemTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DishCategoryRepository;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailResponse;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.BoxChargeRepository;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.BusinessSettingReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one dish, its category and the store's box charge setting for the browse page, and
 * deletes the dish.
 */
public class DishBrowseViewModel extends BaseViewModel {
    /** The dish shown; null when the load found no single SPU. */
    public final MutableLiveData<DishSpuWrapper> dish = new MutableLiveData<>();
    public final MutableLiveData<DishCategoryTO> category = new MutableLiveData<>();
    /** True when the store charges boxes by order, so the dish's own box rows are hidden. */
    public final MutableLiveData<Boolean> hideBoxSettings = new MutableLiveData<>();
    private final DishRepository dishRepository = new DishRepository();
    private final DishCategoryRepository categoryRepository = new DishCategoryRepository();
    private final DishBatchRepository batchRepository = new DishBatchRepository();
    private final BoxChargeRepository boxChargeRepository = new BoxChargeRepository();

    /**
     * The wrapper of the response's first SPU with its print settings, or a null value when it
     * holds none. Callers check
     * that the response holds exactly one SPU.
     */
    public static DishSpuWrapper convertToWrapper(DishDetailResponse response) {
        if (response == null || CollectionUtils.isEmpty(response.getSpus()) || response.getSpus().get(0) == null) {
            return null;
        }
        DishSpuTO spu = response.getSpus().get(0);
        DishSpuWrapper wrapper = new DishSpuWrapper(spu);
        // The dish prints with the configurations the detail lists; with none it doesn't print.
        wrapper.setPrintEnabled(CollectionUtils.isNotEmpty(spu.getPrintConfigs()));
        if (wrapper.isPrintEnabled()) {
            wrapper.setPrintConfigs(spu.getPrintConfigs());
        }
        return wrapper;
    }

    public void loadDish(long spuId, long categoryId) {
        dishRepository.getDishDetail(spuId, new ResponseCallback<DishDetailResponse>(this) {
            @Override
            public void onSuccess(DishDetailResponse value) {
                boolean single = value != null && value.getSpus() != null && value.getSpus().size() == 1;
                dish.setValue(single ? convertToWrapper(value) : null);
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                dish.setValue(null);
            }
        });
        categoryRepository.getCategory(categoryId, 0, new ResponseCallback<DishCategoryTO>(this, false) {
            @Override
            public void onSuccess(DishCategoryTO value) {
                category.setValue(value);
            }
        });
    }

    public void loadBoxChargeSetting(List<Integer> bizTypes) {
        boxChargeRepository.getBusinessSettings(bizTypes, new ResponseCallback<BusinessSettingReq>(this) {
            @Override
            public void onSuccess(BusinessSettingReq value) {
                if (value != null && value.getBoxChargeTypeSetting() != null) {
                    hideBoxSettings.setValue(value.getBoxChargeTypeSetting().getBoxChargeType());
                }
            }
        });
    }

    /** Deletes the dish and closes the page once the server accepts. */
    public void deleteDish(long spuId) {
        List<DishBatchItemTO> items = new ArrayList<>();
        items.add(new DishBatchItemTO(spuId, DishType.SINGLE.getCode()));
        batchRepository.batchDelete(new DeleteTO(items), new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object value) {
                close();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
    }
}
