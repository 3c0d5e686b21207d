/*
 * Backs the screen that creates, edits, enables and deletes a time-interval menu through
 * TimeMenuApi. Each request passes through RxTransformer.handleResult, is observed on the Android
 * main thread, and reports back through toasts, close() or LiveData fields. Before saving,
 * hasInvalidPrice normalises and checks every dish's price rows. buildMenuRequest then turns a
 * TimeIntervalMenuBO into a TimeIntervalMenuTO, sending category goods or dish goods with per-sku
 * prices depending on the menu type. setDishItems and toCategoryItems convert loaded detail data
 * into view lists and also keep it in dishDetails and categoryList.
 */
package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DisplayCategory;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PoiSpuPriceTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuBO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuDeleteReqTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuRespTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;
import com.sankuai.ngboss.mainfeature.dish.parameters.api.TimeMenuApi;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuGoodsPriceTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeDetailDishItemTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeSkuTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuType;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TimeIntervalMenuModifyViewModel extends StateViewModel {

    /**
     * Obtained once when the view model is constructed and shared by every request method below.
     */
    private TimeMenuApi menuService = NetworkManager.getService(TimeMenuApi.class);

    public MutableLiveData<TimeMenuDetailTO> menuDetail = new MutableLiveData<>();

    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MutableLiveData<TimeIntervalMenuRespTO> saveResult = new MutableLiveData<>();

    public MutableLiveData<List<DishItemVO>> dishItems = new MutableLiveData<>();

    public MutableLiveData<List<MenuCategoryTO>> menuCategories = new MutableLiveData<>();

    /**
     * Replaced, not appended to, each time toCategoryItems runs.
     */
    public List<CategoryItem> categoryList = new ArrayList<>();

    /**
     * Holds the exact list passed to setDishItems, not a copy.
     */
    public List<TimeDetailDishItemTO> dishDetails = new ArrayList<>();

    /**
     * On success, state 1 is set before menuDetail, so observers see the loaded state first. On
     * failure, state 2 is set, and the message goes to errorMessage and is also shown as a toast.
     */
    public void loadMenuDetail(long menuId) {
        menuService.getTimeMenuDetail(menuId)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<TimeMenuDetailTO>(this) {
                    @Override
                    public void onSuccess(TimeMenuDetailTO menu) {
                        TimeIntervalMenuModifyViewModel.this.setState(1);
                        TimeIntervalMenuModifyViewModel.this.menuDetail.setValue(menu);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        TimeIntervalMenuModifyViewModel.this.setState(2);
                        TimeIntervalMenuModifyViewModel.this.errorMessage.setValue(msg);
                        TimeIntervalMenuModifyViewModel.this.showToast(msg);
                    }
                });
    }

    /**
     * The request is built synchronously from the BO before the call starts. A response whose
     * message equals "ok" shows a toast and closes the screen. Any other message is posted to
     * saveResult and the screen stays open. A transport failure only shows a toast.
     */
    public void updateMenu(TimeIntervalMenuBO bo) {
        TimeIntervalMenuTO param = buildMenuRequest(bo);
        menuService.updateTimeMenu(param)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<TimeIntervalMenuRespTO>(this) {
                    @Override
                    public void onSuccess(TimeIntervalMenuRespTO result) {
                        if (StringUtils.contentEquals("ok", result.getMessage())) {
                            TimeIntervalMenuModifyViewModel.this.showToast("修改成功!");
                            TimeIntervalMenuModifyViewModel.this.close();
                        } else {
                            saveResult.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        TimeIntervalMenuModifyViewModel.this.showToast(msg);
                    }
                });
    }

    /**
     * Observable.fromIterable with forEach runs synchronously here because no scheduler is
     * applied, so every price row is appended before buildMenuRequest continues. It also lets
     * addGoodsPrice declare a checked exception inside the lambda.
     */
    private void addGoodsPrices(List<MenuGoodsPriceTO> goodsPriceList, TimeIntervalDishItem item, List<DishPriceData> priceDataList) {
        Observable.fromIterable(priceDataList).forEach(priceData -> {
            addGoodsPrice(item, goodsPriceList, priceData);
        });
    }

    /**
     * Builds one MenuGoodsPriceTO per sku price row, using the typed input prices rather than the
     * stored ones. Other prices are kept only when the price is non-null and the code is non-zero.
     * Example: (code 2, 800), (code 0, 500) and (code 3, null) send only (2, 800).
     */
    private static void addGoodsPrice(TimeIntervalDishItem item, List goodsPriceList, DishPriceData priceData) throws Exception {
        Long skuId = priceData.getSkuId();
        long price = priceData.getInputPrice();
        Long memberPrice = priceData.getInputMemberPrice();

        long priceId = priceData.getPriceId();
        List<OtherPriceItemVO> otherPriceList = priceData.getOtherPriceList();
        List<MultiPriceTO> priceList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(otherPriceList)) {
            for (OtherPriceItemVO priceItemVO : otherPriceList) {
                if (priceItemVO.getPrice() != null && priceItemVO.getCode() != 0) {
                    priceList.add(new MultiPriceTO(priceItemVO.getCode(), priceItemVO.getPrice()));
                }
            }
        }

        MenuGoodsPriceTO priceTO = new MenuGoodsPriceTO(
                skuId, priceId, priceList, item.getGoodsType()
                , memberPrice, price, item.getSpuId());
        goodsPriceList.add(priceTO);
    }

    /**
     * Uses ApiObserver directly instead of ResponseCallback, so no view state is changed. Success
     * shows a toast and closes the screen; an API error shows its message.
     */
    public void deleteMenu(long menuId) {
        TimeIntervalMenuDeleteReqTO reqBO = new TimeIntervalMenuDeleteReqTO();
        reqBO.setPoiMenuId(menuId);
        menuService.deleteTimeMenu(reqBO)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object menu) {
                        TimeIntervalMenuModifyViewModel.this.showToast("删除成功");
                        TimeIntervalMenuModifyViewModel.this.close();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        TimeIntervalMenuModifyViewModel.this.showToast(e.getErrorMessage());
                    }
                });
    }

    /**
     * Follows the same rules as updateMenu. An "ok" message toasts and closes the screen; any
     * other result goes to saveResult.
     */
    public void createMenu(TimeIntervalMenuBO bo) {
        TimeIntervalMenuTO param = buildMenuRequest(bo);
        menuService.createTimeMenu(param)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<TimeIntervalMenuRespTO>(this) {
                    @Override
                    public void onSuccess(TimeIntervalMenuRespTO result) {
                        if (StringUtils.contentEquals("ok", result.getMessage())) {
                            TimeIntervalMenuModifyViewModel.this.showToast("创建成功!");
                            TimeIntervalMenuModifyViewModel.this.close();
                        } else {
                            saveResult.setValue(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        TimeIntervalMenuModifyViewModel.this.showToast(msg);
                    }
                });
    }

    /**
     * Success only shows a toast; the screen stays open and no LiveData changes.
     */
    public void updateMenuStatus(Long menuId, Integer status) {
        TimeMenuItemTO param = new TimeMenuItemTO();
        param.setPoiMenuId(menuId);
        param.setStatus(status);
        menuService.updateTimeMenuStatus(param).
                compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object statusTO) {
                        TimeIntervalMenuModifyViewModel.this.showToast("修改成功!");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        TimeIntervalMenuModifyViewModel.this.showToast(msg);
                    }
                });
    }

    /**
     * Stops at the first dish whose price rows fail, and returns true. The matching toast has
     * already been shown by validateMemberPrices.
     */
    public boolean hasInvalidPrice(List<TimeIntervalDishItem> timeIntervals) {
        for (TimeIntervalDishItem dishItem : timeIntervals) {
            if (validateMemberPrices(dishItem.getPriceDataList())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true on the first failing row. The checks run in this order: price present, member
     * price not above price, and member price not above the lowest other price. Example: price
     * 1000, member 900 and lowest other price 850 fails the third check. With no member price, the
     * other-price check is skipped. With no other-price item, otherPrice equals the member price
     * and the check passes.
     */
    private boolean validateMemberPrices(List<DishPriceData> priceDataList) {
        for (DishPriceData priceData : priceDataList) {

            // Copies the typed values into price and memberPrice before the checks, so the checks
            // and later copies see what the user entered. Rows after the first failing row are not
            // synced.
            priceData.setPrice(priceData.getInputPrice());
            priceData.setMemberPrice(priceData.getInputMemberPrice());

            if (priceData.getPrice() == null) {
                showToast("请填写价格");
                return true;
            } else if (priceData.getMemberPrice() != null && priceData.getMemberPrice() > priceData.getPrice()) {
                showToast("会员价不可大于价格");
                return true;
            }

            OtherPriceItemVO itemVO = OtherPriceCalculator.findMinPriceItem(priceData.getOtherPriceList());
            if (priceData.getMemberPrice() == null) {
                continue;
            }
            long otherPrice = priceData.getMemberPrice();

            if (itemVO != null) {
                otherPrice = itemVO.getPrice();
            }
            if (priceData.getMemberPrice() > otherPrice) {
                showToast("会员价不可大于其他价格");
                return true;
            }

        }
        return false;
    }

    /**
     * Makes new TimeIntervalDishItem and DishPriceData objects, so edits to the copies' price
     * fields do not reach the originals. The dish and goodsPriceList are passed by reference. Only
     * the listed fields are set on the copied rows; otherPriceList and the input prices are not.
     */
    public List<TimeIntervalDishItem> copyTimeIntervals(List<TimeIntervalDishItem> timeIntervals) {
        List<TimeIntervalDishItem> intervalCopy = new ArrayList<>();

        for (TimeIntervalDishItem timeIntervalDishItem : timeIntervals) {
            TimeIntervalDishItem copy = new TimeIntervalDishItem(timeIntervalDishItem.getDish());
            copy.setSpuId(timeIntervalDishItem.getSpuId());
            copy.setGoodsType(timeIntervalDishItem.getGoodsType());

            List<DishPriceData> dataList = timeIntervalDishItem.getPriceDataList();
            // A null or empty price list leaves the copy's list as the constructor set it.
            if (CollectionUtils.isNotEmpty(dataList)) {
                List<DishPriceData> dataListCopy = new ArrayList<>();
                for (DishPriceData data : dataList) {
                    DishPriceData priceData = new DishPriceData(data.getSkuName());
                    priceData.setMemberPrice(data.getMemberPrice());
                    priceData.setPrice(data.getPrice());
                    priceData.setSpecName(data.getSpecName());
                    priceData.setUnit(data.getUnit());
                    priceData.setSkuId(data.getSkuId());
                    priceData.setSelected(data.getSelected());
                    priceData.setPriceId(data.getPriceId());
                    priceData.setBasePrice(data.getBasePrice());
                    priceData.setGoodsPriceList(data.getGoodsPriceList());
                    dataListCopy.add(priceData);
                }
                copy.setPriceDataList(dataListCopy);
            }

            intervalCopy.add(copy);
        }

        return intervalCopy;
    }


    /**
     * Groups categories by their sale times through MenuCategoryGrouper, stores the result in
     * categoryList and returns the same list.
     */
    public List<CategoryItem> toCategoryItems(List<MenuCategoryTO> categoryTOList) {
        categoryList = MenuCategoryGrouper.INSTANCE.groupByMultiSaleTime(categoryTOList);
        return categoryList;
    }

    /**
     * Converts each detail item into a DishItemVO in order and posts the list to dishItems. The
     * raw detail list is kept in dishDetails.
     */
    public void setDishItems(List<TimeDetailDishItemTO> items) {
        List dishItems = new ArrayList<>();
        Observable.fromIterable(items).forEach(itemTO -> {
            toDishItemVO(dishItems, itemTO);
        });
        this.dishItems.setValue(dishItems);
        this.dishDetails = items;
    }

    /**
     * Each TimeSkuTO becomes a PoiSpuPriceTO carrying the same id, prices, spec name, goods price
     * list and base price.
     */
    private static void toDishItemVO(List dishItems, TimeDetailDishItemTO item) throws java.lang.Exception {
        DishItemVO itemVO = new DishItemVO();
        itemVO.setName(item.getName());
        itemVO.setType(item.getType());
        itemVO.setSpuId(item.getId());

        List<TimeSkuTO> skus = item.getSkus();
        List<PoiSpuPriceTO> skuVOS = new ArrayList<>();
        for (TimeSkuTO sku : skus) {
            PoiSpuPriceTO skuVO = new PoiSpuPriceTO();
            skuVO.setId(sku.getId());
            skuVO.setMemberPrice(sku.getMemberPrice());
            skuVO.setPrice(sku.getPrice());
            skuVO.setSpecName(sku.getSpecName());
            skuVO.setGoodsPriceList(sku.getGoodsPriceList());
            skuVO.setBasePrice(sku.getBasePrice());
            skuVOS.add(skuVO);
        }
        itemVO.setSkuList(skuVOS);
        dishItems.add(itemVO);
    }

    /**
     * The sale-time type is always 1. Only GOODS menus take the BO's multi sale time, dates and a
     * comma-joined week string; for example, week items with values 1, 3 and 5 give "1,3,5". For
     * CATEGORY menus, sale times travel per category through toCategoryGood.
     */
    private TimeIntervalMenuTO buildMenuRequest(TimeIntervalMenuBO servingTimeTO) {
        TimeIntervalMenuTO param = new TimeIntervalMenuTO();
        TimeIntervalMenuTO.Menu menu = new TimeIntervalMenuTO.Menu();

        menu.setPoiMenuId(servingTimeTO.getMenuId());
        menu.setName(servingTimeTO.getName());
        menu.setPoiSaleTimeType(1);

        if (servingTimeTO.getType() == MenuType.GOODS.getValue()) {
            menu.setMultiSaleTime(servingTimeTO.getMultiSaleTime());
            menu.getMultiSaleTime().setSaleBeginDate(servingTimeTO.getSaleBeginDate());
            menu.getMultiSaleTime().setSaleEndDate(servingTimeTO.getSaleEndDate());

            StringBuilder saleWeek = new StringBuilder();
            for (WeekDayOptions.WeekDayItem item : servingTimeTO.getWeekItems()) {

                if (servingTimeTO.getWeekItems().indexOf(item) < servingTimeTO.getWeekItems().size() - 1) {
                    saleWeek.append(item.value + ",");
                } else {
                    saleWeek.append(item.value);
                }
            }
            menu.getMultiSaleTime().setSaleWeek(saleWeek.toString());
        }

        menu.setEnable(servingTimeTO.isEnable());
        menu.setType(servingTimeTO.getType());
        menu.setPriceSyncStrategy(servingTimeTO.getPriceSyncStrategy());

        List<TimeIntervalMenuTO.Good> menuList = new ArrayList<>();
        List<MenuGoodsPriceTO> goodsPriceList = new ArrayList<>();

        // Category menus send one good per category and an empty price list. Any other type sends
        // one good per dish, plus price rows for dishes that have them.
        if (servingTimeTO.getType() == MenuType.CATEGORY.getValue()) {
            for (MenuCategoryTO categoryTO : servingTimeTO.getCategoryList()) {
                menuList.add(toCategoryGood(categoryTO));
            }
        } else {
            for (TimeIntervalDishItem item : servingTimeTO.getDishItemVOList()) {
                menuList.add(toDishGood(item));
                List<DishPriceData> priceDataList = item.getPriceDataList();
                if (CollectionUtils.isNotEmpty(priceDataList)) {
                    addGoodsPrices(goodsPriceList, item, priceDataList);
                }
            }
        }

        param.setGoods(menuList);
        param.setMenu(menu);
        param.setMenuGoodsPriceList(goodsPriceList);

        return param;
    }

    /**
     * A null category id is sent as relation id 0.
     */
    private TimeIntervalMenuTO.Good toCategoryGood(MenuCategoryTO categoryTO) {
        TimeIntervalMenuTO.Good good = new TimeIntervalMenuTO.Good();
        good.setMultiSaleTime(categoryTO.getMultiSaleTime());
        good.setRelationType(getCategoryRelationType(categoryTO));
        good.setRelationId(BooleanUtils.toLong(categoryTO.getCategoryId(), 0L));
        return good;
    }

    /**
     * 关联类别：基础分类为 0，其余为 1
     */
    private int getCategoryRelationType(MenuCategoryTO categoryTO) {
        if (BooleanUtils.isEqual(categoryTO.getCategoryGroupCode(), DisplayCategory.BASE_CATEGORY.getCode())) {
            return 0;
        }
        return 1;
    }

    /**
     * The relation id is the spu id, and the relation type is the goods type, with 0 when that
     * type is null.
     */
    private TimeIntervalMenuTO.Good toDishGood(TimeIntervalDishItem item) {
        TimeIntervalMenuTO.Good good = new TimeIntervalMenuTO.Good();
        good.setRelationId(item.getSpuId());
        good.setRelationType(BooleanUtils.toInt(item.getGoodsType(), 0));
        return good;
    }
}
