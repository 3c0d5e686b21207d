/*
 * Turns the current order of sortList into a list of item ids and sends it as one sort request,
 * tagged with a type string for each parameter kind. Each public sort method only picks that type
 * and which extra field goes along, and submit does the rest. The outcome reaches the page through
 * sortResult; success also shows a toast and closes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategorySortResultTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.api.DishParamsApi;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishParamSortRequest;
import com.sankuai.ngboss.ui.sort.SortableItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The shared sort page: sortList is reordered in place by the sort view; each sort call sends its
 * ids in that order. Success closes the page; a failure is posted for a retry.
 */
public class DishParamSortViewModel extends BaseViewModel {

    /**
     * Sent as the group id only by sortSides and sortMethods; every other sort passes null there.
     */
    public long categoryId;
    public String categoryName;
    @SuppressWarnings("rawtypes")
    public ArrayList sortList;
    /**
     * Sent as the tag only by sortTags.
     */
    public int tagType;
    public final MutableLiveData<DishCategorySortResultTO> sortResult = new MutableLiveData<>();

    public void sortUnits() {
        submit("unit", null, null);
    }

    public void sortSpecs() {
        submit("spec", null, null);
    }

    public void sortTags() {
        submit("tag", null, tagType);
    }

    public void sortSides() {
        submit("side", categoryId, null);
    }

    public void sortMethods() {
        submit("method", categoryId, null);
    }

    public void sortMethodCategories() {
        submit("methodCategory", null, null);
    }

    public void sortSideLabels() {
        submit("sideCategory", null, null);
    }

    public void sortLunchBoxes() {
        submit("lunchBox", null, null);
    }

    /**
     * sortList must be set and must hold only SortableItem objects before any sort call, since
     * each element is cast. An empty list sends an empty id list. Example: items A, B, C dragged
     * into the order C, A, B send their ids in the order C, A, B.
     */
    private void submit(String type, Long groupId, Integer tag) {
        List<String> ids = new ArrayList<>();
        for (Object item : sortList) {
            ids.add(((SortableItem) item).getItemId());
        }
        NetworkManager.getService(DishParamsApi.class).sort(new DishParamSortRequest(type, groupId, tag, ids))
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<NetBooleanResponse>(this) {
                    @Override
                    public void onSuccess(NetBooleanResponse data) {
                        sortResult.setValue(new DishCategorySortResultTO(true, null));
                        showToast("排序成功");
                        close();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Only the result and the server's message are posted here; unlike
                        // success, there is no toast and no close.
                        sortResult.setValue(new DishCategorySortResultTO(false, message));
                    }
                });
    }
}
