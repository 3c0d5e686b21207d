/*
 * Wraps every TableApi call in a method that subscribes a ResponseCallback. Each method sends the
 * request, passes the answer through RxTransformer.handleResponse and switches to the Android main
 * thread, so callbacks can touch views and LiveData. Calls that take plain ids build a HashMap
 * body with the keys TableApi declares, and deleting one table reuses the batch delete. Methods
 * return nothing; results and failures arrive only through the callback.
 */
package com.sankuai.ngboss.mainfeature.table.tables.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.AddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.BatchAddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.TableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.UpdateTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoRequestTO;
import com.sankuai.ngboss.mainfeature.table.model.BatchSetTableNoResponseTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 桌台数据: every call goes to TableApi and answers on the main thread.
 */
public class TableRepository {

    /**
     * Asks NetworkManager for the service on each call instead of holding it in a field.
     */
    private TableApi api() {
        return NetworkManager.getService(TableApi.class);
    }

    public void queryAreaTables(ResponseCallback<CombineAreaTableTO> callback) {
        api().queryAreaTables().compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * TableAreaRepository forwards its area list query here.
     */
    public void queryTableAreas(ResponseCallback<List<TableArea>> callback) {
        api().queryTableAreas().compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Only the tables of the given areaId are asked for.
     */
    public void queryTables(int areaId, ResponseCallback<List<TableTO>> callback) {
        api().queryTables(areaId).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void addTable(AddTableTO request, ResponseCallback<BooleanApiResponse> callback) {
        api().addTable(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void batchAddTables(BatchAddTableTO request, ResponseCallback<BooleanApiResponse> callback) {
        api().batchAddTables(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void updateTable(UpdateTableTO request, ResponseCallback<BooleanApiResponse> callback) {
        api().updateTable(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * The answer is a BatchSetTableNoResponseTO, so the callback reads result and conflictTableIds
     * rather than a plain flag.
     */
    public void batchSetTableNo(BatchSetTableNoRequestTO request, ResponseCallback<BatchSetTableNoResponseTO> callback) {
        api().batchSetTableNo(request).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void deleteTable(int tableId, ResponseCallback<BooleanApiResponse> callback) {
        // Wraps the id in an immutable one-element list, so single and batch deletes share one
        // path, e.g. id 12 sends {"tableIds": [12]}.
        batchDeleteTables(Collections.singletonList(tableId), callback);
    }

    public void batchDeleteTables(List<Integer> tableIds, ResponseCallback<BooleanApiResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        // The list goes into the body as given; an empty list still sends a request.
        body.put("tableIds", tableIds);
        api().deleteTables(body).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * sortType is passed through untouched; this class gives it no meaning.
     */
    public void sortTables(int areaId, int tableId, int sortType, ResponseCallback<BooleanApiResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("areaId", areaId);
        body.put("tableId", tableId);
        body.put("sortType", sortType);
        api().sortTables(body).compose(RxTransformer.handleResponse())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
