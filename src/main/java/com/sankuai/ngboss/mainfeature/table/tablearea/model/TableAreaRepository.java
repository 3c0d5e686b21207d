package com.sankuai.ngboss.mainfeature.table.tablearea.model;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;

import java.util.List;

/**
 * 桌台区域数据: the store's areas, through the table endpoints.
 */
public class TableAreaRepository {

    private final TableRepository tableRepository = new TableRepository();

    public void queryTableAreas(ResponseCallback<List<TableArea>> callback) {
        tableRepository.queryTableAreas(callback);
    }
}
