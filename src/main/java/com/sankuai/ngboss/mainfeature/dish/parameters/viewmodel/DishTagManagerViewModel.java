/*
 * Backs the dish-tag screen: loadTagDetail fetches a tag and maps it into a DishTagVO with one
 * linked-dish entry per goods item, and deleteTag, createTag and editTag send changes through
 * DishTagModel. Create publishes the request object to tagSaveLiveData, while edit and delete end
 * with notifyDone. Failed writes toast the server message and log it; a failed load only sets
 * state 2 and logs.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishTagHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.DishTagModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishTagVO;

import java.util.ArrayList;
import java.util.List;

public class DishTagManagerViewModel extends DepartmentTaxRateViewModel {

    //菜品标签详情
    public MutableLiveData<DishTagVO> tagInfoLiveData = new MutableLiveData<>();

    //当前是否为保存
    public MutableLiveData<DishTagHandleTO> tagSaveLiveData = new MutableLiveData<>();

    /**
     * Created in the constructor and shared by all four requests.
     */
    private DishTagModel tagModel;

    public DishTagManagerViewModel() {
        this.tagModel = new DishTagModel();
    }

    public void loadTagDetail(long tagId) {
        tagModel.fetchTagDetail(tagId, new ResponseCallback<DishTagDetailTO>(this) {
            @Override
            public void onSuccess(DishTagDetailTO detailTO) {
                // State 1 is set before mapping, including when the detail is null or lacks an id
                // and an empty VO is published.
                setState(1);
                //构建数据vo
               DishTagVO tagVO = buildTagVO(detailTO);
               tagInfoLiveData.setValue(tagVO);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed load sets state 2 and logs without a toast, unlike the write calls.
                setState(2);
                ELog.error("DishTagManagerViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }

    /**
     * A null response or a null id gives a bare VO with no fields set. Otherwise goods is an empty
     * list when goodsList is empty, so on that path the VO's goods are never null.
     */
    private DishTagVO buildTagVO(DishTagDetailTO detailTO) {
        DishTagVO tagVO = new DishTagVO();

        if (detailTO == null || detailTO.getId() == null) {
            ELog.info("DishTagManagerViewModel","查询到的做法标签详情为空");
            return tagVO;
        }

        List<DishTagDetailTO.GoodsBean> goodsList = detailTO.getGoodsList();
        List<ParamsLinkDishVO> goods = new ArrayList<>();

        if (!CollectionUtils.isEmpty(goodsList)) {
            for (DishTagDetailTO.GoodsBean item : goodsList) {
                ParamsLinkDishVO goodVO = new ParamsLinkDishVO();
                goodVO.setName(item.getRelationName());
                // Each goods entry keeps the relation id and name plus its own operations, field
                // control and publish type; no price is mapped for tags.
                goodVO.setId(item.getRelationId());
                goodVO.setOperations(item.getOperations());
                goodVO.setFieldControl(item.getFieldControl());
                goodVO.setPublishType(item.getPublishType());
                goods.add(goodVO);
            }
        }

        tagVO.setId(detailTO.getId());
        tagVO.setItemCount(detailTO.getItemCount());
        tagVO.setName(detailTO.getName());
        tagVO.setFieldControl(detailTO.getFieldControl());
        tagVO.setOrgType(detailTO.getOrgType());
        tagVO.setRank(detailTO.getRank());
        tagVO.setSystemTag(detailTO.getSystemTag());
        tagVO.setGoods(goods);
        // The tag's own operations become its control flags, separate from each dish's operations
        // set above.
        tagVO.setControlFlags(detailTO.getOperations());
        return tagVO;
    }


    public void deleteTag(long tagId) {
        tagModel.deleteTag(tagId, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse netGeneralResponse) {

                showToast(ResourceUtils.getString(AppResources.StringRes.ng_delete_success));
                notifyDone();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only toasts and logs, with no notifyDone.
                showToast(msg);//提示错误原因
                ELog.error("DishTagManagerViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }


    public void createTag(DishTagHandleTO tagTO) {
        tagModel.createTag(tagTO, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse booleanResponse) {
                // After the success toast, the request object, not anything from the response, is
                // published to tagSaveLiveData.
                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                //当前保存成功
                tagSaveLiveData.setValue(tagTO);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);//提示错误原因
                ELog.error("DishTagManagerViewModel", "msg = " + msg + "code = " + code);

            }
        });
    }

    public void editTag(DishTagHandleTO tagTO) {
        tagModel.editTag(tagTO, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse booleanResponse) {

                showToast(ResourceUtils.getString(AppResources.StringRes.ng_save_success));
                // Editing ends with notifyDone and never posts to tagSaveLiveData, so only
                // creation is visible through that field.
                notifyDone();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                ELog.error("DishTagManagerViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }

}
