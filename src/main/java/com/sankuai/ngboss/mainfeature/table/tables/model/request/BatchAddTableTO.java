/*
 * Request body for adding a numbered run of tables in one save, filled through setters only and
 * handed by BatchAddTableViewModel.batchAddTables to the repository. Every field is a boxed type,
 * so any setter the caller skips leaves that field null.
 */
package com.sankuai.ngboss.mainfeature.table.tables.model.request;

import java.util.Set;

/**
 * 批量新增桌台: tables named prefix + number for every number from fromIndex to toIndex, less the
 * numbers to skip.
 */
public class BatchAddTableTO {
    private String namePrefix;
    private Integer fromIndex;
    private Integer toIndex;
    /**
     * A Set, so picking the same number twice keeps it once. The picker's
     * SelectUnluckyNunbersViewModel.selectedNumbers holds the same type.
     */
    private Set<Integer> skipNumberList;
    private Integer areaId;
    private Integer seats;
    private Integer tableType;

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setFromIndex(Integer fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setToIndex(Integer toIndex) {
        this.toIndex = toIndex;
    }

    public void setSkipNumberList(Set<Integer> skipNumberList) {
        this.skipNumberList = skipNumberList;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }
}
