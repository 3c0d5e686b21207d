/*
 * Holds a repository instance and observable fields for deleting tables in a batch: a delete
 * result flag, area and table lists, a selected count, and two integer maps.
 */
package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchDeleteTableViewModel extends BusinessViewModel {

    private TableRepository repository = new TableRepository();

    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public MutableLiveData<List<CombineAreaTableTO.AreaTablesTO.TableAreaTO>> tableAreas = new MutableLiveData<>();
    public MutableLiveData<List<Object>> tables = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    /**
     * These maps are final, so only their entries change, and changing entries notifies no
     * observer.
     */
    public final Map<Integer, Integer> tableAreaIds = new HashMap<>();
    public final Map<Integer, Integer> tableSeats = new HashMap<>();

}
