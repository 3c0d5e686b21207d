/*
 * Backs the batch-add page. loadData fills tableAreas for the area choice, and batchAddTables
 * sends the whole run in one request. It reports the outcome once, in batchAddResult.
 */
package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.BatchAddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.List;

/**
 * 批量新增桌台: the store's areas, and saving a numbered run of tables.
 */
public class BatchAddTableViewModel extends BusinessViewModel {

    private final TableRepository repository = new TableRepository();

    public final MutableLiveData<List<TableArea>> tableAreas = new MutableLiveData<>();
    /**
     * Posted only from onSuccess: true when the body is non-null and its result is true, false
     * otherwise.
     */
    public final MutableLiveData<Boolean> batchAddResult = new MutableLiveData<>();

    public void loadData() {
        repository.queryTableAreas(new ResponseCallback<List<TableArea>>() {
            @Override
            public void onSuccess(List<TableArea> data) {
                tableAreas.setValue(data);
            }
        });
    }

    public void batchAddTables(BatchAddTableTO request) {
        // The callback is an anonymous subclass bound to this view model and overrides only
        // onSuccess, so a failed request posts nothing here.
        repository.batchAddTables(request, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse data) {
                batchAddResult.setValue(data != null && data.isResult());
            }
        });
    }
}
