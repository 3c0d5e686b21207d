/*
 * Holds the area page's state: the area list, whether dish sales can be set per area, and moving
 * an area in the order. Each load goes through TableAreaRepository and writes its answer into
 * LiveData on the main thread. updateAreaRank reloads the list after a move.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableAreaRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.List;

/**
 * 桌台区域: the store's areas, whether dish sales can be set per area, and moving an area in the
 * order.
 */
public class TableAreaViewModel extends BusinessViewModel {

    private final TableAreaRepository repository = new TableAreaRepository();
    private final MutableLiveData<List<TableArea>> areaList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sellEnabled = new MutableLiveData<>();

    public MutableLiveData<List<TableArea>> getAreaList() {
        return areaList;
    }

    public MutableLiveData<Boolean> getSellEnabled() {
        return sellEnabled;
    }

    public void loadAreaList() {
        repository.queryTableAreas(new ResponseCallback<List<TableArea>>(this) {
            @Override
            public void onSuccess(List<TableArea> data) {
                // An empty list: the page shows its notice from the data.
                if (data != null && !data.isEmpty()) {
                    setStatus(1);
                }
                // Posted even when null or empty, so observers get an answer on every success;
                // status 1 is set only when the list has areas.
                areaList.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                // A failure shows the message and sets status 2 but posts nothing, so areaList
                // keeps its last value.
                setStatus(2);
            }
        });
    }

    public void loadSellEnabled() {
        repository.querySellEnabled(new ResponseCallback<BooleanApiResponse>() {
            @Override
            public void onSuccess(BooleanApiResponse data) {
                // A null answer counts as false.
                sellEnabled.setValue(data != null && data.isResult());
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed query also gives false, so sellEnabled gets a value whatever the
                // outcome.
                sellEnabled.setValue(false);
            }
        });
    }

    /**
     * @param areaId   the area moved
     * @param position its new place in the order
     */
    public void updateAreaRank(int areaId, int position) {
        repository.updateAreaRank(areaId, position, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse data) {
                // Reloads whatever the result flag says, so the list is read again from the server
                // after every successful request.
                loadAreaList();
            }
        });
    }
}
