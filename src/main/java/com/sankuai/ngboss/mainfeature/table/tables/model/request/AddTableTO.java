package com.sankuai.ngboss.mainfeature.table.tables.model.request;

/**
 * 新增桌台: the table's name, its area and seats (-1 when none) and its dining type.
 */
public class AddTableTO {
    private String name;
    private Integer seats;
    private Integer areaId;
    private Integer tableType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }
}
