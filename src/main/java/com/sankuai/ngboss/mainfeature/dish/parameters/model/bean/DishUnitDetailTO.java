/*
 * Keeps a unit's detail as plain data: every field is public, and most also have getters and some
 * have setters, so callers can use either. Each linked dish is one GoodsListBean in goodsList.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import java.util.List;

/**
 * A dish unit as the server gives it: name, kind (DishUnitLabel), the kilograms of a weight unit
 * (times 1000), who made it, what may be done with it, and the dishes that use it.
 */
public class DishUnitDetailTO {
    /**
     * The id has no getter or setter, so read and write the field directly.
     */
    public Long id;
    public String name;
    /**
     * This count is stored on its own, and nothing here keeps it equal to the size of goodsList.
     */
    public int itemCount;
    /**
     * Starts at 1 rather than 0, so a detail whose kind is never set still has that kind.
     */
    public int unitType = 1;
    /**
     * A boxed Double that can be null. By the scale in the class comment, a half-kilogram unit
     * holds 500.0.
     */
    public Double standardConversionDouble;
    public int systemDefault;
    public int orgType;
    /**
     * Boxed, but it starts at 0, so getOperations gives 0 until something is set; only
     * setOperations(null) makes it null.
     */
    public Integer operations = 0;
    public FieldControlDetails fieldControl;
    /**
     * Has a getter but no setter here.
     */
    public List<GoodsListBean> goodsList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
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

    public int getSystemDefault() {
        return systemDefault;
    }

    public int getOrgType() {
        return orgType;
    }

    public Integer getOperations() {
        return operations;
    }

    public void setOperations(Integer operations) {
        this.operations = operations;
    }

    public FieldControlDetails getFieldControl() {
        return fieldControl;
    }

    public void setFieldControl(FieldControlDetails fieldControl) {
        this.fieldControl = fieldControl;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * A dish that uses the unit.
     */
    public static class GoodsListBean {
        public long relationId;
        public int relationType;
        public String relationName;
        /**
         * A boxed Long, so it can be null, unlike relationId and operations, which read 0 when
         * absent.
         */
        public Long startPrice;
        public int operations;
        public FieldControlDetails fieldControl;
        /**
         * A boxed Integer that stays null when no value is given.
         */
        public Integer publishType;

        public long getRelationId() {
            return relationId;
        }

        public int getRelationType() {
            return relationType;
        }

        public String getRelationName() {
            return relationName;
        }

        public Long getStartPrice() {
            return startPrice;
        }

        public int getOperations() {
            return operations;
        }

        public FieldControlDetails getFieldControl() {
            return fieldControl;
        }

        public Integer getPublishType() {
            return publishType;
        }
    }
}
