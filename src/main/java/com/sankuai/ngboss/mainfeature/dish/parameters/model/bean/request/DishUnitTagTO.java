package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishUnitLabel;

import java.util.List;

/**
 * A dish unit as the unit page saves it: its id (0 for a new one), name, kind, the kilograms of a
 * weight unit (times 1000) and the dishes linked to it.
 */
public class DishUnitTagTO {
    private long id;
    private String name;
    private int unitType;
    private Double standardConversionDouble;
    private List<Long> goodsIds;

    public DishUnitTagTO(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public Double getStandardConversionDouble() {
        return standardConversionDouble;
    }

    public void setStandardConversionDouble(Double standardConversionDouble) {
        this.standardConversionDouble = standardConversionDouble;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public boolean isWeightUnit() {
        return unitType == DishUnitLabel.WEIGHT_UNIT.getCode();
    }
}
