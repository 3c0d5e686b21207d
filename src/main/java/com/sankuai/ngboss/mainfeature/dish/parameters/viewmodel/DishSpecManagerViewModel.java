/*
 * Backs the dish-specification screen: it loads a spec's detail and turns the response into a
 * DishSpecDetailVO with one linked-dish entry per item, and it deletes, creates and edits specs
 * through DishSpecModel. Results reach the view through LiveData fields, toasts and notifyDone.
 * Create and edit responses may carry lists of dishes; these are joined into one "、"-separated
 * string and posted in place of the success handling. When the extra-price feature is enabled,
 * each item's prices are merged into the locally configured extra-price list.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.PriceFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSpecEditResultTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSpecsHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.DishSpecModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecDetailVO;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DishSpecManagerViewModel extends DepartmentTaxRateViewModel {

    //菜品规格详情
    public MutableLiveData<DishSpecDetailVO> specInfoLiveData = new MutableLiveData<>();

    //解绑提示
    public MutableLiveData<String> combNamesLiveData = new MutableLiveData<>();

    //绑定报错提示
    public MutableLiveData<String> spuNamesLiveData = new MutableLiveData<>();


    //当前是否为保存
    public MutableLiveData<DishSpecsHandleTO> savedSpecLiveData = new MutableLiveData<>();

    /**
     * Created once in the constructor and used by every request method; each callback is built
     * with this ViewModel.
     */
    private DishSpecModel specModel;

    public DishSpecManagerViewModel() {
        this.specModel = new DishSpecModel();
    }

    public void loadSpecDetail(long specId) {
        specModel.fetchSpecDetail(specId, new ResponseCallback<DishSpecDetailTO>(this) {
            @Override
            public void onSuccess(DishSpecDetailTO detailTO) {
                // State 1 is set before building, and is set even when the detail comes back null
                // or with no items.
                setState(1);
                //构建数据vo
               DishSpecDetailVO specVO = buildSpecVO(detailTO);
               specInfoLiveData.setValue(specVO);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishSpecManagerViewModel", "查询菜品标签失败，msg = " + msg + "code = " + code);
                setState(2);
            }
        });
    }

    /**
     * Returns an empty VO for a null response, and a VO with no goods list set when items are
     * empty. The spec-level fields are rewritten on every iteration, so the values from the last
     * item are the ones kept.
     */
    private DishSpecDetailVO buildSpecVO(DishSpecDetailTO detailTO) {
        DishSpecDetailVO specVO = new DishSpecDetailVO();

        if (detailTO == null) {
            ELog.info("DishSpecManagerViewModel","查询到的做法规格详情为空");
            return specVO;
        }

        List<DishSpecDetailTO.SpecDetailBean> items = detailTO.getItems();
        if (CollectionUtils.isEmpty(items)) {
            return specVO;
        }
        List<ParamsLinkDishVO> goods = new ArrayList<>();
        for (DishSpecDetailTO.SpecDetailBean item : items) {
            ParamsLinkDishVO goodVO = new ParamsLinkDishVO();
            // A null id or price becomes 0, so the entry always holds numbers. Member price is
            // copied only when present, and the entry otherwise keeps its own default.
            goodVO.setId(BooleanUtils.orDefault(item.getSpuId(), 0L));
            goodVO.setName(item.getSpuName());
            goodVO.setFieldControl(item.getFieldControl());
            goodVO.setPrice(BooleanUtils.orDefault(item.getPrice(), 0L));
            if (item.getMemberPrice() != null) {
                goodVO.setMemberPrice(BooleanUtils.orDefault(item.getMemberPrice(), 0L));
            }
            goodVO.setOperations(item.getOperations());
            specVO.setSpecId(BooleanUtils.orDefault(item.getSpecId(), 0L));
            specVO.setName(item.getSpecsName());
            specVO.setSystemTag(item.getSystemDefault());
            specVO.setFieldControl(item.getFieldControl());
            specVO.setControlFlags(item.getOperations());

            DishPriceData priceData = new DishPriceData(item.getSpuName());
            //初始化价格数据
            priceData.setPriceEditable(specVO.isControlEditable(PriceFieldType.PRICE.getValue()));
            priceData.setPrice(item.getPrice());
            priceData.setMemberPrice(item.getMemberPrice());
            priceData.setSelected(false);
            priceData.setMemberPriceEditable(specVO.isControlEditable(PriceFieldType.MEMBER_PRICE.getValue()));
            priceData.setPriceFieldEditable(specVO.isControlEditable(PriceFieldType.PRICE.getValue()));
            priceData.setGoodsPriceListEditable(specVO.isControlEditable(PriceFieldType.GOODS_PRICE_LIST.getValue()));

            //构建多价格数据
            List<MultiPriceTO> goodsPriceList = item.getGoodsPriceList();
            // Fetched again for each item. When the feature is off, the dish gets an empty list
            // whatever goodsPriceList holds.
            ArrayList<OtherPriceItemVO> multiPriceVOList = OtherPriceUtil.getOtherPriceItems();
            ArrayList<OtherPriceItemVO> newMultiPriceList = new ArrayList<>();
            if (OtherPriceUtil.isOtherPriceEnabled()) {
                if (!CollectionUtils.isEmpty(goodsPriceList)) {
                    // fromIterable with forEach and no scheduler runs synchronously, so every
                    // matching price is written before the list is copied below. Example: a
                    // response entry with code 3 and price 1500 sets 1500 on the configured entry
                    // whose code is 3 and leaves the others unchanged.
                    Observable.fromIterable(goodsPriceList)
                            .forEach(multiPriceTO -> {
                                updatePriceList(multiPriceVOList, multiPriceTO);
                            });
                }
                newMultiPriceList.addAll(multiPriceVOList);
            }
            priceData.setMultiPriceList(newMultiPriceList);
            goodVO.setMultiPriceVO(priceData);

            goods.add(goodVO);
        }
        specVO.setGoods(goods);
        return specVO;
    }

    /**
     * Declared to throw Exception so it can be called from an RxJava Consumer lambda. It walks the
     * whole configured list for each response entry, so a merge costs configured entries times
     * response entries.
     */
    private static void updatePriceList(ArrayList<OtherPriceItemVO> priceList, MultiPriceTO multiPriceTO) throws Exception {
        Observable.fromIterable(priceList)
                .forEach(priceVO -> applyPrice(multiPriceTO, priceVO));
    }

    private static void applyPrice(MultiPriceTO priceTO, OtherPriceItemVO priceVO) throws Exception {

        // Only the entry whose code equals the response's code gets the price; response entries
        // with no matching code change nothing.
        if (priceVO.getCode() == priceTO.getCode()) {
            priceVO.setPrice(priceTO.getPrice());
        }
    }


    public void deleteSpec(long specId) {
        specModel.deleteSpec(specId, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse netGeneralResponse) {

                showToast(ResourceUtils.getString(AppResources.StringRes.ng_delete_success));
                // After a successful delete the toast is followed by notifyDone; a failure only
                // toasts and logs.
                notifyDone();
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishSpecManagerViewModel", "删除菜品规格失败，msg = " + msg + "code = " + code);
                showToast(msg);
            }
        });
    }


    public void createSpec(DishSpecsHandleTO saveTO) {
        specModel.createSpec(saveTO, new ResponseCallback<DishSpecCreateTO>(this) {
            @Override
            public void onSuccess(DishSpecCreateTO createTO) {
                List<SpuItem> spuList = createTO.getItems();
                //判断是否命中提前报错
                if (CollectionUtils.isNotEmpty(spuList)) {
                    String spuNamesStr = joinSpuNames(spuList);
                    spuNamesLiveData.setValue(spuNamesStr);
                    return;
                }

                // Reached only when no items came back. The request object, not anything from the
                // response, is published as the saved spec.
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                //当前保存成功
                savedSpecLiveData.setValue(saveTO);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishSpecManagerViewModel", "创建菜品标签失败，msg = " + msg + "code = " + code);
                showToast(msg);
            }
        });
    }


    /**
     * Checks run in a fixed order, and the first one that matches ends the handling: combination
     * names (when the flag is 1), then failed unbind names, then bind items, then plain success.
     * Example: flag 1 with an empty combination list falls through to the failed-name check.
     */
    public void editSpec(DishSpecsHandleTO saveTO) {
        specModel.editSpec(saveTO, new ResponseCallback<DishSpecEditResultTO>(this) {
            @Override
            public void onSuccess(DishSpecEditResultTO createTO) {
                DishSpecEditResultTO.UnBindBean unBindBean = createTO.getUnbindData();
                DishSpecEditResultTO.BindSpecBean bindSpecBean = createTO.getBindData();
                if (unBindBean != null) {
                    //校验是否命中组合校验规则
                    if (unBindBean.getRemaindCombFlag() == 1) {
                        List<String> combNames = unBindBean.getCombSpuNameList();
                        if (CollectionUtils.isNotEmpty(combNames)) {
                            String spuNamesStr = joinNames(combNames);
                            combNamesLiveData.setValue(spuNamesStr);
                            return;
                        }
                    }

                    // Failed unbind names are shown in a formatted toast, and notifyDone is still
                    // called. The combination and bind cases return without it.
                    if (CollectionUtils.isNotEmpty(unBindBean.getFailedSpuNameList())) {
                        String failName = joinNames(unBindBean.getFailedSpuNameList());
                        showToast(ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_spec_unbind_dish_min_limit_prompt_text, failName));
                        notifyDone();
                        return;
                    }

                }

                // A null bindData counts as an empty item list, so the edit reaches the success
                // path when neither result reports names.
                List<SpuItem> spuList = bindSpecBean == null ? null : bindSpecBean.getItems();
                //判断是否命中提前报错
                if (spuList != null && CollectionUtils.isNotEmpty(spuList)) {
                    String spuNamesStr = joinSpuNames(spuList);
                    spuNamesLiveData.setValue(spuNamesStr);
                    return;
                }

                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                //当前保存成功
                notifyDone();
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishSpecManagerViewModel", "创建菜品标签失败，msg = " + msg + "code = " + code);
                showToast(msg);
            }
        });
    }

    /**
     * Appends "、" after every name and drops the final character, e.g. [A, B] gives "A、B、" then
     * "A、B". Callers pass only non-empty lists; an empty one would give substring an end index of
     * -1.
     */
    private String joinSpuNames(List<SpuItem> spuList) {
        StringBuilder spuNames = new StringBuilder();
        for (SpuItem spuItem : spuList) {
            spuNames.append(spuItem.getSpuName()).append("、");
        }
        return spuNames.toString().substring(0, spuNames.toString().length() - 1);
    }


    /**
     * Joins plain strings the same way, e.g. [X] gives "X、" then "X".
     */
    private String joinNames(List<String> names) {
        StringBuilder combNames = new StringBuilder();
        for (String item : names) {
            combNames.append(item).append("、");
        }
        return combNames.toString().substring(0, combNames.toString().length() - 1);
    }

}
