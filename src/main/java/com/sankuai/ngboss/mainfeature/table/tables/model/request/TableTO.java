package com.sankuai.ngboss.mainfeature.table.tables.model.request;

import com.sankuai.ngboss.ui.sort.SortableItem;

/**
 * 桌台排序: one table in the order the sort page shows and sends.
 */
public class TableTO implements SortableItem {
    private Integer tableId;
    private String name;

    public Integer getTableId() {
        return tableId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public String getItemId() {
        return String.valueOf(tableId);
    }
}
