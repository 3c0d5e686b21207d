/*
 * Backs the dish-unit screen: loadUnitDetail fetches a unit and builds a DishUnitDetailVO with its
 * linked goods, and createUnit, editUnit and deleteUnit write through DishUnitModel. A null detail
 * response is handled like a failed request. Create posts the request to unitSaveLiveData, while
 * edit and delete call notifyDone. Write failures log the error and toast the server message.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishUnitTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.DishUnitModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishUnitDetailVO;

import java.util.ArrayList;
import java.util.List;

public class DishUnitManagerViewModel extends StateViewModel {


    /**
     * Gets a value only after a non-null detail response, so observers never receive a VO built
     * from null.
     */
    public MutableLiveData<DishUnitDetailVO> unitInfoLiveData = new MutableLiveData<>();


    /**
     * Set to the object passed to createUnit once the server accepts it; edits and deletes do not
     * touch it.
     */
    public MutableLiveData<DishUnitTagTO> unitSaveLiveData = new MutableLiveData<>();


    private DishUnitModel unitModel;

    public DishUnitManagerViewModel() {
        unitModel = new DishUnitModel();
    }


    public void loadUnitDetail(long unitId) {
        unitModel.fetchUnitDetail(unitId, new ResponseCallback<DishUnitDetailTO>(this) {
            @Override
            public void onSuccess(DishUnitDetailTO unitDetailTO) {

                //做下容错
                if (unitDetailTO == null) {
                    // A successful call with a null body is logged as an error and given state 2,
                    // the same state onFailure sets, and nothing is published.
                    ELog.error("DishUnitManagerViewModel", "获取到菜品单位详情数据为空。。");
                    setState(2);
                    return;
                }
                // State 1 is set before the VO is built and published.
                setState(1);
                DishUnitDetailVO unitInfo = buildUnitVO(unitDetailTO);
                unitInfoLiveData.setValue(unitInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishUnitManagerViewModel", "查询菜品单位详情失败，msg = " + msg + "code = " + code);
                setState(2);
            }
        });
    }

    private DishUnitDetailVO buildUnitVO(DishUnitDetailTO unitDetailTO) {
        // The VO constructor receives the whole TO; only the operations and the mapped goods are
        // added here.
        DishUnitDetailVO unitInfo = new DishUnitDetailVO(unitDetailTO);
        unitInfo.setFlags(unitDetailTO.getOperations());

        //设置商品列表数据
        List<ParamsLinkDishVO> linkedParams = buildGoodsList(unitDetailTO.getGoodsList());
        unitInfo.setLinkedParams(linkedParams);
        return unitInfo;
    }

    /**
     * Returns an empty list for an empty goods list, and keeps the response order otherwise.
     */
    private List<ParamsLinkDishVO> buildGoodsList(List<DishUnitDetailTO.GoodsListBean> goodsList) {
        List<ParamsLinkDishVO> linkedParams = new ArrayList<>();
        if (!CollectionUtils.isEmpty(goodsList)) {
            for (int i = 0; i < goodsList.size(); i++) {
                DishUnitDetailTO.GoodsListBean bean = goodsList.get(i);
                ParamsLinkDishVO paramsLinkDishVO = new ParamsLinkDishVO();
                paramsLinkDishVO.setId(bean.getRelationId());
                paramsLinkDishVO.setRelationType(bean.getRelationType());
                // The goods' start price is used as the linked entry's price, and the relation
                // type is carried over.
                paramsLinkDishVO.setPrice(bean.getStartPrice());
                paramsLinkDishVO.setName(bean.getRelationName());
                paramsLinkDishVO.setOperations(bean.getOperations());
                paramsLinkDishVO.setFieldControl(bean.getFieldControl());
                paramsLinkDishVO.setPublishType(bean.getPublishType());
                paramsLinkDishVO.setOperations(bean.getOperations());

                linkedParams.add(paramsLinkDishVO);
            }
        }
        return linkedParams;
    }


    public void createUnit(DishUnitTagTO unitTagTO) {
        unitModel.createUnit(unitTagTO, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse generalResponse) {
                // This success text is a literal, while editUnit and deleteUnit use string
                // resources.
                showToast("新建单位成功");
                ELog.info("DishUnitManagerViewModel", "创建菜品单位 " + generalResponse.getResult());
                //创建成功，记录当前菜品单位保存成功
                unitSaveLiveData.setValue(unitTagTO);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishUnitManagerViewModel", "创建菜品单位失败，msg = " + msg + "code = " + code);
                showToast(msg);
            }
        });
    }


    public void editUnit(DishUnitTagTO unitTagTO) {
        unitModel.editUnit(unitTagTO, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse NetBooleanResponse) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                // The result is only logged; notifyDone runs whatever it holds.
                ELog.info("DishUnitManagerViewModel", "修改菜品单位 " + NetBooleanResponse.getResult());
                notifyDone();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only logs and toasts, without calling notifyDone.
                ELog.error("DishUnitManagerViewModel", "修改菜品单位失败，msg = " + msg + "code = " + code);
                showToast(msg);
            }
        });
    }


    public void deleteUnit(long unitId) {
        unitModel.deleteUnit(unitId, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse netGeneralResponse) {
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_delete_success));
                // The logged result has no effect on the outcome; notifyDone runs for any
                // successful response.
                notifyDone();
                ELog.info("DishUnitManagerViewModel", "删除菜品单位 " + netGeneralResponse.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishUnitManagerViewModel", "删除菜品单位失败，msg = " + msg + "code = " + code);
                showToast(msg);
            }
        });
    }

}
