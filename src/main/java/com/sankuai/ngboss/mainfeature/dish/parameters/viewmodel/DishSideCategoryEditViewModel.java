/*
 * Backs the screens for side-dish groups and single sides. It creates, renames and deletes groups,
 * lists a group's sides, links dishes to a group, and loads, saves and deletes one side. Group and
 * side calls go through DishSideModel, while print settings come from DishCategoryRepository; each
 * reply lands in a LiveData field, a toast, or the inherited reload. Two loads chain:
 * loadSideCategory fetches print settings before the category detail, and loadItemDetail starts
 * loadCategoryDetail for the side's parent group. sideSpuDetail, filled by loadItemDetail, is what
 * validateInput checks.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.DishCategoryRepository;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTOs;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishMethodCategoryCreateTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideSpusCategory;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DeleteSideReqTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideCategoryReqTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSideSpuTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.DishSideModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishParamSortFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑菜品加料分组ViewModel
 */
public class DishSideCategoryEditViewModel extends BaseDishParameterViewModel {
    /**
     * Used only for the print-settings query in loadSideCategory.
     */
    private DishCategoryRepository displayCategoryModel = new DishCategoryRepository();
    /**
     * Sides of the group from loadGroupDetail. After a failed or empty reply it is null, which
     * keeps openSortPage from opening.
     */
    public MutableLiveData<ArrayList<DishSideTO>> sideList = new MutableLiveData<>();
    public HashMap<Long, ArrayList<DishSideTO>> sidesByGroup = new HashMap<>();
    /**
     * The side loaded by loadItemDetail; validateInput reads it.
     */
    public MutableLiveData<DishSideSpuTO> sideSpuDetail = new MutableLiveData<>();
    public MutableLiveData<PrintTOs> printSettings = new MutableLiveData<>();
    /**
     * Filled by loadCategoryDetail, which is reached through either loadSideCategory or
     * loadItemDetail.
     */
    public MutableLiveData<DishCategoryTO> categoryDetail = new MutableLiveData<>();
    //该字段是否可编辑标志位
    public MutableLiveData<Boolean> fieldEditableFlag = new MutableLiveData<>();

    private DishSideModel parameterModel = new DishSideModel();

    /**
     * 新建加料组
     */
    public void createSideCategory(String name) {
        // A null id marks this as a create request; update and delete pass the id.
        DishSideCategoryReqTO reqTO = buildSideCategoryRequest(name, null);

        parameterModel.createSideCategory(reqTO, new ResponseCallback<DishMethodCategoryCreateTO>(this) {

            @Override
            public void onSuccess(DishMethodCategoryCreateTO to) {
                // A null reply is only logged. A reply with a null id still reaches
                // createdGroupId.
                if (to == null) {
                    ELog.info("DishSideCategoryEditViewModel", "创建菜品加料分组 返回数据为空");
                    return;
                }
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                createdGroupId.setValue(to.getId());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures here are shown to the user but not logged.
                DishSideCategoryEditViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 查询加料组详情
     */
    public void loadSideCategory(Long categoryId) {
        // Category detail loads only after print settings arrive. If the print query fails,
        // neither is set; the message is shown and logged.
        displayCategoryModel.queryPrintList(new ResponseCallback<PrintTOs>(this) {
            @Override
            public void onSuccess(PrintTOs printTOs) {
                printSettings.setValue(printTOs);
                loadCategoryDetail(categoryId);
            }

            @Override
            public void onFailure(int code, String msg) {
                DishSideCategoryEditViewModel.this.showToast(msg);
                ELog.error("DishSideCategoryEditViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }

    /**
     * 更新加料组
     */
    public void updateSideCategory(String name, Long categoryId) {
        DishSideCategoryReqTO reqTO = buildSideCategoryRequest(name, categoryId);
        parameterModel.updateSideCategory(reqTO, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse categorys) {
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                // title changes only after the server accepts the new name.
                title.setValue(name);
            }

            @Override
            public void onFailure(int code, String msg) {
                DishSideCategoryEditViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 删除加料分组
     */
    @Override
    public void deleteGroup(long categoryId, String name) {
        // Without permission 10082 nothing is sent.
        if (!PermissionManager.getInstance().hasPermission(10082)) {
            return;
        }
        DishSideCategoryReqTO reqTO = buildSideCategoryRequest(name, categoryId);
        parameterModel.deleteSideCategory(reqTO, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse categorys) {
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_delete_success));
                DishSideCategoryEditViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the failure path resets the inherited deleting flag.
                deleting = false;
                DishSideCategoryEditViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 获取菜品加料组详情
     */
    @Override
    public void loadGroupDetail(long categoryId) {
        parameterModel.querySideCategoryDetail(categoryId, new ResponseCallback<DishSideSpusCategory>(this) {
            @Override
            public void onSuccess(DishSideSpusCategory categorys) {
                // A missing reply or item list publishes null, the same as a failure, so observers
                // see the list cleared rather than kept.
                if (categorys == null || categorys.getItems() == null) {
                    ELog.error("DishSideCategoryEditViewModel", "菜品加料分组详情数据为空");
                    sideList.setValue(null);
                    return;
                }
                sideList.setValue(categorys.getItems());
            }

            @Override
            public void onFailure(int code, String msg) {
                sideList.setValue(null);
                DishSideCategoryEditViewModel.this.showToast(msg);
                ELog.error("DishSideCategoryEditViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }

    /**
     * 添加菜品至加料组
     */
    @Override
    public void linkSpus(List<SpuItem> spuItems, long groupId, String groupName, DishSelectFragment selectFragment) {
        DishSideTO reqTO = new DishSideTO();
        // Only the group id and the SPU ids taken from each SpuItem are sent; the group name is
        // not part of this request.
        reqTO.setGroupId(groupId);

        ArrayList<Long> listNew = new ArrayList<>();
        for (SpuItem spuItem : spuItems) {
            listNew.add(spuItem.getSpuId());
        }
        reqTO.setSpuIds(listNew);

        parameterModel.addSpusToCategory(reqTO, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse response) {
                selectFragment.finishPage();
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                linkSuccess.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Because onComplete is overridden empty below, the base completion behaviour runs
                // only through this explicit call on failure.
                super.onComplete();
                selectFragment.showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 打开加料排序页面
     */
    @Override
    public void openSortPage() {
        // Requires a non-null list from loadGroupDetail. Only code, title and data go into the
        // bundle, with no group id.
        ArrayList<DishSideTO> list = sideList.getValue();
        if (list != null) {
            Bundle params = new Bundle();

            params.putInt("code", DishPageCode.DISH_SIDE_LABEL_SORT.getCode());
            params.putString("title", ResourceUtils.getString(AppResources.string.ng_dish_side_sort_prompt_text));
            // ArrayList is Serializable, so the whole list goes into the bundle under "data".
            params.putSerializable("data", list);

            startPage(DishParamSortFragment.class, params);
        }
    }

    /**
     * 创建为编辑请求体实例
     */
    public DishSideCategoryReqTO buildSideCategoryRequest(String name, Long categoryId) {
        // Shared by create (null id), update and delete; only the name and the id are set.
        DishSideCategoryReqTO reqTO = new DishSideCategoryReqTO();
        reqTO.setName(name);
        reqTO.setCategoryId(categoryId);
        return reqTO;
    }

    public void loadCategoryDetail(long categoryId) {
        // A failure is only logged, and categoryDetail keeps whatever it held before.
        parameterModel.queryCategoryDetail(categoryId, new ResponseCallback<DishCategoryTO>(this) {
            @Override
            public void onSuccess(DishCategoryTO categoryTO) {
                categoryDetail.setValue(categoryTO);
            }

            @Override
            public void onFailure(int code, String message) {
                ELog.error("DishSideCategoryEditViewModel", "msg = " + message + "code = " + code);
            }
        });
    }

    /**
     * 查询加料详情
     */
    @Override
    public void loadItemDetail(long sideId) {
        parameterModel.querySideDetail(sideId, new ResponseCallback<DishSideSpuTO>(this) {
            @Override
            public void onSuccess(DishSideSpuTO sideSpuTO) {
                // An empty reply is only logged and the load state stays as it was, unlike the
                // failure path, which sets it.
                if (sideSpuTO == null || sideSpuTO.getPoiSideSpuTO() == null) {
                    ELog.error("DishSideCategoryEditViewModel", "查询加料详情接口报错，数据为空");
                    return;
                }
                // Starts the parent group's category detail request, then publishes the side
                // without waiting for it.
                loadCategoryDetail(sideSpuTO.getPoiSideSpuTO().getParentId());
                // Load state 1 is set before the side is published; the failure path sets 2
                // instead.
                DishSideCategoryEditViewModel.this.setLoadState(1);
                sideSpuDetail.setValue(sideSpuTO);
                // True only when field control exists and says not every field is editable. Null
                // control gives false, isAllFieldEditable true gives false, and false gives true.
                fieldEditableFlag.setValue(sideSpuTO.getPoiSideSpuTO().getFieldControl() != null && !sideSpuTO.getPoiSideSpuTO().getFieldControl().isAllFieldEditable());
            }

            @Override
            public void onFailure(int code, String msg) {
                DishSideCategoryEditViewModel.this.setLoadState(2);
                ELog.error("DishSideCategoryEditViewModel", "msg = " + msg + "code = " + code);
            }
        });
    }

    public void updateSide(DishSideTO to) {
        parameterModel.updateSide(to, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse response) {
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                DishSideCategoryEditViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                DishSideCategoryEditViewModel.this.showToast(msg);
            }
        });
    }

    public void saveAuditedSide(DishSideTO to) {
        // handlerAuditMultimedia runs on the caller's object before it is sent, and the save goes
        // through updateAuditedSide rather than updateSide.
        to.handlerAuditMultimedia();
        parameterModel.updateAuditedSide(to, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse response) {
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_save_success));
                DishSideCategoryEditViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                DishSideCategoryEditViewModel.this.showToast(msg);
            }
        });
    }

    /**
     * 删除加料
     */
    @Override
    public void deleteItem(DishCategoryNode node) {
        // Without permission 10080 nothing is sent.
        if (!PermissionManager.getInstance().hasPermission(10080)) {
            return;
        }
        DeleteSideReqTO reqTO = new DeleteSideReqTO();
        // The request takes a list of ids; this one carries only the node's child id.
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(node.getChildId());
        reqTO.setIds(ids);
        parameterModel.deleteSides(reqTO, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse response) {
                DishSideCategoryEditViewModel.this.showToast(ResourceUtils.getString(AppResources.string.ng_delete_success));
                DishSideCategoryEditViewModel.this.reload();
            }

            @Override
            public void onFailure(int code, String msg) {
                // 该错误码下 msg 为菜品详情 JSON
                if (code == 28239 && msg != null) {
                    try {
                        // A parsed detail goes to the inherited dish-detail LiveData instead of a
                        // toast.
                        DishDetailMsg dishDetailMsg = JsonUtils.fromJson(msg, DishDetailMsg.class);
                        DishSideCategoryEditViewModel.this.getDishDetailMsg().setValue(dishDetailMsg);
                    } catch (Exception e) {
                        ELog.error("DishSideCategoryEditViewModel", "msg = " + msg + "code = " + code);
                        // If the JSON cannot be parsed, the raw message is logged and a fixed
                        // message is shown.
                        DishSideCategoryEditViewModel.this.showToast("删除失败");
                    }
                } else {
                    // Any other code, or 28239 with a null msg, shows msg as it is.
                    DishSideCategoryEditViewModel.this.showToast(msg);
                }
            }
        });
    }

    /**
     * Whether the side on the page has what a save needs: a name and a group.
     */
    public boolean validateInput() {
        DishSideSpuTO side = sideSpuDetail.getValue();
        // The checks short-circuit, so the nested side is read only after the null tests. A parent
        // id of 0 counts as having no group.
        return side != null && side.getPoiSideSpuTO() != null
                && !StringUtils.isBlank(side.getPoiSideSpuTO().getName())
                && side.getPoiSideSpuTO().getParentId() != 0;
    }

    /**
     * Drops the side lists kept per group from an earlier load.
     */
    public void clearViews() {
        // sideList and the LiveData fields keep their values.
        sidesByGroup.clear();
    }
}
