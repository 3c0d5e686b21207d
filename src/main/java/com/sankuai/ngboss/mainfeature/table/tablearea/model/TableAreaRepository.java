/*
 * Gathers the calls of the table area pages. The area list goes through TableRepository; every
 * other call builds its request here and goes straight to TableApi. Each call passes the response
 * through RxTransformer.handleResponse, switches to the Android main thread and hands it to the
 * given callback, so callbacks may set LiveData directly. Nothing is cached, and each method
 * starts a new request.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableApi;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 桌台区域数据: the store's areas, whether dish sales can be set per area, and the areas' order.
 */
public class TableAreaRepository {

    /**
     * Used only by queryTableAreas, so the area list shares TableRepository's request path.
     */
    private final TableRepository tableRepository = new TableRepository();

    public void queryTableAreas(ResponseCallback<List<TableArea>> callback) {
        tableRepository.queryTableAreas(callback);
    }

    public void querySellEnabled(ResponseCallback<BooleanApiResponse> callback) {
        NetworkManager.getService(TableApi.class).querySellEnabled().compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Only the moved area and its new place are sent, not the whole order, e.g. moving area 7 to
     * place 2 sends areaId 7 and position 2.
     */
    public void updateAreaRank(int areaId, int position, ResponseCallback<BooleanApiResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("areaId", areaId);
        body.put("position", position);
        NetworkManager.getService(TableApi.class).sortAreas(body).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * The answer holds both the possible choices and the area's current settings;
     * TableAreaEditViewModel reads both.
     */
    public void queryAreaConfig(int areaId, ResponseCallback<TableAreaAllConfigTO> callback) {
        NetworkManager.getService(TableApi.class).queryAreaConfig(areaId).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * One request adds every area in tableAreaConfigList.
     */
    public void addTableAreas(BatchTableAreaAddConfigTO request, ResponseCallback<BooleanApiResponse> callback) {
        NetworkManager.getService(TableApi.class).addTableAreas(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void updateTableArea(TableAreaConfigTO request, ResponseCallback<BooleanApiResponse> callback) {
        NetworkManager.getService(TableApi.class).updateTableArea(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Applies one category list and one price type to every id in tableAreaId.
     */
    public void batchUpdateTableAreas(BatchTableAreaConfigTO request, ResponseCallback<BooleanApiResponse> callback) {
        NetworkManager.getService(TableApi.class).batchUpdateTableAreas(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Takes a single id; the body is a map holding only areaId.
     */
    public void deleteTableArea(int areaId, ResponseCallback<BooleanApiResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("areaId", areaId);
        NetworkManager.getService(TableApi.class).deleteTableArea(body).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
