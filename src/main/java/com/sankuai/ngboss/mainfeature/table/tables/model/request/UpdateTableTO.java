/*
 * Request body for saving an edited table; it holds the whole row, not just the changes.
 * EditTableViewModel keeps one in currentTable and passes it to updateTable.
 */
package com.sankuai.ngboss.mainfeature.table.tables.model.request;

/**
 * 修改桌台: the table being edited, as the list row gives it, with the changed name.
 */
public class UpdateTableTO {
    /**
     * Identifies the table being saved. Its fields match CombineAreaTableTO's row, with id in
     * place of tableId, so a loaded row copies over field by field.
     */
    private Integer id;
    private String no;
    private Integer seats;
    private String name;
    /**
     * Carried next to areaId, so changing the area means setting both.
     */
    private String areaName;
    private Integer areaId;
    private Integer tableType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }
}
