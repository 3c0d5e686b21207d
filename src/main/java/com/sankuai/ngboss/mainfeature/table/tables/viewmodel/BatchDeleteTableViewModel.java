package com.sankuai.ngboss.mainfeature.table.tables.viewmodel;

import android.arch.lifecycle.o;

import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchDeleteTableViewModel extends BusinessViewModel {

    private TableRepository repository = new TableRepository();

    public o<Boolean> deleteSuccess = new o<>();
    public o<List<CombineAreaTableTO.AreaTablesTO.TableAreaTO>> tableAreas = new o<>();
    public o<List<Object>> tables = new o<>();
    public o<Integer> selectedCount = new o<>();
    /**
     * Both maps are final: callers change their contents in place and cannot replace them. Nothing
     * here fills or clears them.
     */
    public final Map<Integer, Integer> tableAreaIds = new HashMap<>();
    public final Map<Integer, Integer> tableSeats = new HashMap<>();

}
