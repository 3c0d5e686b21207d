/*
 * Backs the table-sort page. loadTables fetches one area's tables into tables, and sortTables
 * sends each move as it happens. On any rejected or failed move it reloads the area, so the list
 * returns to the server's order.
 */
package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.TableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.List;

/**
 * 桌台排序: the tables in their order, and each move sent as it is made.
 */
public class TableSortViewModel extends BusinessViewModel {

    private final TableRepository repository = new TableRepository();

    public final MutableLiveData<List<TableTO>> tables = new MutableLiveData<>();

    /**
     * Reloads replace the whole list; the callback is bound to this view model.
     */
    public void loadTables(int areaId) {
        repository.queryTables(areaId, new ResponseCallback<List<TableTO>>(this) {
            @Override
            public void onSuccess(List<TableTO> data) {
                tables.setValue(data);
            }
        });
    }

    /**
     * areaId is also used to reload the same area if the move is refused. sortType is passed
     * through unchanged.
     */
    public void sortTables(int areaId, int tableId, int sortType) {
        repository.sortTables(areaId, tableId, sortType, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse data) {
                // A null body or a false result both count as refused. On true, tables is not
                // re-posted, so the list keeps the order it already shows.
                if (data == null || !data.isResult()) {
                    loadTables(areaId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                // Reloads after the toast, so a move the server never recorded is undone on
                // screen.
                loadTables(areaId);
            }
        });
    }
}
