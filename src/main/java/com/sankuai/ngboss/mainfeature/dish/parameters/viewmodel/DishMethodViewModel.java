/*
 * Loads, creates, edits and deletes dish-method groups and the methods in them, and publishes the
 * results through LiveData that the screen observes. Each public method builds a request and hands
 * it to DishMethodModel with a ResponseCallback bound to this view model. When the reply comes
 * back it updates LiveData, shows a toast, or calls the inherited reload. Group queries return one
 * flat row per method, and convertToCategoryVOs folds those rows into per-group lists kept in
 * methodsByGroup, which loadGroupDetail then reads by methodGroupId. methodGroupId is shared
 * state: loadGroupDetail and createMethodCategory write it, and the group-detail callback and
 * openSortPage read it.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.DishMethodModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategoryCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategorys;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DeleteDishMethodTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishMethodDetailTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.MethodLinkDishTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.QueryDishMethodTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishParamSortFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodCategoryVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodDetailVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodVo;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishMethodViewModel extends BaseDishParameterViewModel {
    /**
     * The group the screen is working on. loadGroupDetail sets it before its request goes out and
     * a successful createMethodCategory sets it again; the group-detail callback and openSortPage
     * read it.
     */
    public long methodGroupId;
    /**
     * Category rows from queryMethodCategories, one per distinct group id in the response.
     */
    public MutableLiveData<ArrayList<DishMethodCategoryVO>> methodCategories = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DishMethodVo>> methodList = new MutableLiveData<>();
    /**
     * Methods keyed by group id, rebuilt by convertToCategoryVOs from each non-null response.
     */
    public HashMap<Long, ArrayList<DishMethodVo>> methodsByGroup = new HashMap<>();
    public MutableLiveData<DishMethodDetailVO> methodDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();

    private DishMethodModel dataModel = new DishMethodModel();

    /**
     * Fetches the groups and methods matching methodTO and publishes them grouped by group. On
     * failure methodCategories keeps its old value.
     */
    public void queryMethodCategories(QueryDishMethodTO methodTO) {
        dataModel.queryMethodCategories(methodTO, new ResponseCallback<DishMethodCategorys>(this) {

            @Override
            public void onSuccess(DishMethodCategorys methodCategorys) {
                ArrayList<DishMethodCategoryVO> categoryVOS = convertToCategoryVOs(methodCategorys);
                methodCategories.setValue(categoryVOS);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                // Any failure of this query sets load state 2; the message is logged, not shown.
                DishMethodViewModel.this.setLoadState(2);
            }
        });
    }

    /**
     * 接口功能：通过做法分组ID，查询其下所有做法
     */
    @Override
    public void loadGroupDetail(long groupId) {
        QueryDishMethodTO methodTO = new QueryDishMethodTO();
        methodTO.setMethodGroupId(groupId);
        // Stored before the request so the success callback can find this group in methodsByGroup.
        methodGroupId = groupId;
        dataModel.queryGroupMethods(methodTO, new ResponseCallback<DishMethodCategorys>(this) {
            @Override
            public void onSuccess(DishMethodCategorys categorys) {
                // Called only to rebuild methodsByGroup; the returned category list is dropped. A
                // null response leaves the map as it was, so a list from an earlier load may be
                // published.
                convertToCategoryVOs(categorys);
                // Reads methodGroupId when the reply arrives, not the groupId argument. If another
                // load or a create changed it in the meantime, that group's list is the one
                // published. A group missing from the response puts null into methodList.
                List<DishMethodVo> methods = methodsByGroup.get(methodGroupId);
                // The cast holds because convertToCategoryVOs only stores ArrayList values in the
                // map.
                methodList.setValue((ArrayList<DishMethodVo>) methods);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.setLoadState(2);
            }
        });
    }

    /**
     * 功能：创建菜品做法分组，返回创建成功后新分组的gid
     */
    public void createMethodCategory(String categoryName) {
        dataModel.createMethodCategory(categoryName, new ResponseCallback<DishMethodCategoryCreateTO>(this) {
            @Override
            public void onSuccess(DishMethodCategoryCreateTO to) {
                // When the reply or its id is missing, nothing is shown or stored and
                // createdGroupId does not fire.
                if (to == null || to.getId() == null) {
                    ELog.info("DishMethodViewModel", "创建菜品做法分组 返回数据为空");
                    return;
                }
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                // The new group becomes the current one, so a later group-detail callback or
                // openSortPage uses this id.
                methodGroupId = to.getId();
                createdGroupId.setValue(methodGroupId);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 功能：编辑菜品做法分组
     */
    public void updateMethodCategory(String groupName, Long groupId) {
        dataModel.updateMethodCategory(groupId, groupName, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse booleanResponse) {
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                // title changes only after the server accepts the new name.
                title.setValue(groupName);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 功能：删除菜品做法分组
     */
    @Override
    public void deleteGroup(long groupId, String groupName) {
        // Without permission 10069 the call returns silently, with no request and no toast.
        if (!PermissionManager.getInstance().hasPermission(10069)) {
            return;
        }
        dataModel.deleteMethodCategory(groupId, groupName, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse booleanResponse) {
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_delete_success));
                DishMethodViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                // Only this failure path resets the inherited deleting flag; the success path here
                // does not touch it.
                deleting = false;
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 关联菜品
     */
    @Override
    public void linkSpus(List<SpuItem> spuItems, long groupId, String groupName, DishSelectFragment selectFragment) {
        MethodLinkDishTO to = new MethodLinkDishTO();
        to.setMethodGroupId(groupId);
        to.setMethodGroupName(groupName);
        to.setSpuList(spuItems);
        // The selection page closes only after the server accepts the link. On failure the page
        // stays open and shows the message itself.
        dataModel.linkDishes(to, new ResponseCallback<MethodLinkDishTO>(this) {
            @Override
            public void onSuccess(MethodLinkDishTO response) {
                selectFragment.finishPage();
                linkSuccess.setValue(true);
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Runs the base completion handling explicitly, because onComplete below is
                // overridden.
                super.onComplete();
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                selectFragment.showToast(msg);
            }

            // Overridden with an empty body, so any call the callback machinery makes to
            // onComplete does nothing. The super.onComplete() call in onFailure is then the only
            // place the base behaviour runs.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Adds a method from methodLinkTO. Success shows a toast and reloads; failure logs and shows
     * the message.
     */
    public void addMethodLink(MethodLinkDishTO methodLinkTO) {
        dataModel.addMethod(methodLinkTO, new ResponseCallback<MethodLinkDishTO>(this) {
            @Override
            public void onSuccess(MethodLinkDishTO response) {
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                DishMethodViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * Same flow as addMethodLink, but the request goes through updateMethod.
     */
    public void updateMethodLink(MethodLinkDishTO methodLinkTO) {
        dataModel.updateMethod(methodLinkTO, new ResponseCallback<MethodLinkDishTO>(this) {
            @Override
            public void onSuccess(MethodLinkDishTO response) {
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                DishMethodViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 将上游接口返回的做法分组的原始数据集合转换成换成数据
     */
    private ArrayList<DishMethodCategoryVO> convertToCategoryVOs(DishMethodCategorys categorys) {
        // Null input returns an empty list and leaves methodsByGroup as it was; empty input clears it.
        ArrayList<DishMethodCategoryVO> categoryVOS = new ArrayList<>();
        if (categorys == null) {
            ELog.error("DishMethodViewModel", "获取菜品属性分组列表返回数据为空");
            return categoryVOS;
        }
        if (CollectionUtils.isEmpty(categorys.getItems())) {
            methodsByGroup.clear();
            return categoryVOS;
        }

        // Holds the list of the most recently started group. The else branch appends to this list
        // rather than looking the group up by id.
        ArrayList<DishMethodVo> methodVos = new ArrayList<>();
        // Cleared for any non-null input, so the map reflects this response alone.
        methodsByGroup.clear();
        // Rows of one group must arrive next to each other. Example: rows (g1,m1), (g1,m2),
        // (g2,m3) give two categories, g1 with [m1, m2] and g2 with [m3].
        for (DishMethodCategoryTO to : categorys.getItems()) {
            DishMethodCategoryVO vo = new DishMethodCategoryVO();
            // The first row of a group creates that group's list, its map entry and its category
            // row.
            if (!methodsByGroup.containsKey(to.getMethodGroupId())) {
                methodVos = new ArrayList<>();
                DishMethodVo methodVo = new DishMethodVo();
                methodVo.setGroupOrgType(to.getGroupOrgType());
                methodVo.setMethodGroupId(BooleanUtils.valueOrDefault(to.getMethodGroupId(), 0L));
                methodVo.setMethodGroupName(to.getMethodGroupName());
                methodVo.setFlexiblePriceType(to.getFlexiblePriceType());
                methodVo.setFlexiblePriceValue(to.getFlexiblePriceValue());
                methodVo.setMethodId(BooleanUtils.valueOrDefault(to.getMethodId(), 0L));
                methodVo.setOrgType(to.getOrgType());
                methodVo.setMethodName(to.getMethodName());
                methodVo.setRefGoodsCount(to.getRefGoodsCount());
                methodVo.setOperations(to.getOperations());
                methodVo.setFieldControl(to.getFieldControl());
                methodVos.add(methodVo);
                methodsByGroup.put(to.getMethodGroupId(), methodVos);
                vo.setParentId(to.getMethodGroupId());
                vo.setParentName(to.getMethodGroupName());
                vo.setMethods(methodVos);
                vo.setBelong(to.getGroupOrgType());
                categoryVOS.add(vo);
            } else {
                // 分组已存在：做法追加到当前分组列表
                DishMethodVo methodVo = new DishMethodVo();
                methodVo.setGroupOrgType(to.getGroupOrgType());
                methodVo.setMethodGroupId(to.getMethodGroupId());
                methodVo.setMethodGroupName(to.getMethodGroupName());
                methodVo.setFlexiblePriceType(to.getFlexiblePriceType());
                methodVo.setFlexiblePriceValue(to.getFlexiblePriceValue());
                methodVo.setMethodId(BooleanUtils.valueOrDefault(to.getMethodId(), 0L));
                methodVo.setOrgType(to.getOrgType());
                methodVo.setMethodName(to.getMethodName());
                methodVo.setRefGoodsCount(to.getRefGoodsCount());
                methodVo.setOperations(to.getOperations());
                methodVo.setFieldControl(to.getFieldControl());
                methodVos.add(methodVo);
                // For contiguous rows this re-puts the list already stored under this id.
                methodsByGroup.put(to.getMethodGroupId(), methodVos);
            }
        }
        // Categories appear in the order each group first shows up in the response.
        return categoryVOS;
    }

    /**
     * 打开做法排序页面
     */
    @Override
    public void openSortPage() {
        // Nothing opens until a group-detail load has published a non-null list.
        ArrayList<DishMethodVo> list = methodList.getValue();
        if (list != null) {
            Bundle params = new Bundle();

            params.putInt("code", DishPageCode.DISH_METHOD_SORT.getCode());
            params.putString("title", ResourceUtils.getString(AppResources.StringRes.ng_dish_method_sort_prompt_text));
            // putParcelableArrayList requires DishMethodVo to be Parcelable.
            params.putParcelableArrayList("data", list);
            // The sort page gets whatever methodGroupId holds at the moment it opens.
            params.putLong("id", methodGroupId);

            startPage(DishParamSortFragment.class, params);
        }
    }

    /**
     * 获取菜品属性做法详情
     */
    @Override
    public void loadItemDetail(long methodId) {
        // Fetches one method and the dishes linked to it.
        dataModel.queryMethodDetail(methodId, new ResponseCallback<DishMethodDetailTO>(this) {
            @Override
            public void onSuccess(DishMethodDetailTO methodDetail) {
                // A null reply is logged and ignored, so title and methodDetail keep their
                // previous values.
                if (methodDetail == null) {
                    ELog.info("DishMethodViewModel", "查询到的做法详情数据为空");
                    return;
                }
                DishMethodDetailVO detailVO = convertToDetailVO(methodDetail);
                title.setValue(detailVO.getMethodName());
                // Qualified with the outer instance because the callback parameter shadows the
                // methodDetail field.
                DishMethodViewModel.this.methodDetail.setValue(detailVO);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * Turns each detail row into one linked dish and copies the method-level fields from the rows
     * into a single VO.
     */
    private DishMethodDetailVO convertToDetailVO(DishMethodDetailTO methodDetail) {
        List<DishMethodDetailTO.MethodDetail> details = methodDetail.getList();
        DishMethodDetailVO detailVO = new DishMethodDetailVO();
        List<ParamsLinkDishVO> linkDishes = new ArrayList<>();
        for (DishMethodDetailTO.MethodDetail detail : details) {
            ParamsLinkDishVO linkDish = new ParamsLinkDishVO();
            linkDish.setId(detail.getSpuId());
            linkDish.setName(detail.getSpuName());
            linkDish.setOperations(detail.getOperations());
            linkDish.setFieldControl(detail.getFieldControl());
            linkDish.setPublishType(detail.getPublishType());
            linkDishes.add(linkDish);
            // These fields are overwritten on every pass, so the last row's values win. With no
            // rows the VO carries only an empty dish list.
            detailVO.setBrandId(detail.getBrandId());
            detailVO.setCategoryId(detail.getCategoryId());
            detailVO.setCategoryName(detail.getCategoryName());
            detailVO.setMethodId(detail.getMethodId());
            detailVO.setMethodName(detail.getMethodName());
            detailVO.setFlexiblePriceType(detail.getFlexiblePriceType());
            detailVO.setFlexiblePriceValue(detail.getFlexiblePriceValue());
        }
        detailVO.setLinkDishes(linkDishes);
        return detailVO;
    }

    @Override
    public void deleteItem(DishCategoryNode node) {
        // Without permission 10067 nothing is sent.
        if (!PermissionManager.getInstance().hasPermission(10067)) {
            return;
        }
        DeleteDishMethodTO methodTO = new DeleteDishMethodTO();
        // The node's parent is the method group and its child is the method being deleted.
        methodTO.setMethodGroupId(node.getParentId());
        methodTO.setMethodGroupName(node.getParentName());
        methodTO.setMethodId(node.getChildId());
        methodTO.setMethodName(node.getChildName());
        dataModel.deleteMethod(methodTO, new ResponseCallback<NetBooleanResponse>(this) {
            @Override
            public void onSuccess(NetBooleanResponse response) {
                DishMethodViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_delete_success));
                DishMethodViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.error("DishMethodViewModel", "msg = " + msg + "code = " + code);
                DishMethodViewModel.this.showToast(msg);
            }
        });
    }
}
