/*
 * Holds one method as a select item whose identity is limited to method id and group id. equals
 * and hashCode use only those two, so entries that are equal can still differ in name and price
 * fields. List contains and set lookups can therefore match a stored selection against freshly
 * loaded methods.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod;

import java.util.Objects;

/**
 * A method as the method screens list and select it: its id, name and group, and how it changes
 * the price. Two entries with the same method and group are the same selection.
 */
public class DishMethodCategorySelectVO {
    private long methodId;
    private String methodName;
    private long methodGroupId;
    private String methodGroupName;
    private int flexiblePriceType;
    private long flexiblePriceValue;

    public long getMethodId() {
        return methodId;
    }

    public void setMethodId(long methodId) {
        this.methodId = methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Returns the primitive field boxed, so the result is never null; an unset group reads as 0.
     */
    public Long getMethodGroupId() {
        return methodGroupId;
    }

    public void setMethodGroupId(long methodGroupId) {
        this.methodGroupId = methodGroupId;
    }

    public String getMethodGroupName() {
        return methodGroupName;
    }

    public void setMethodGroupName(String methodGroupName) {
        this.methodGroupName = methodGroupName;
    }

    public int getFlexiblePriceType() {
        return flexiblePriceType;
    }

    public void setFlexiblePriceType(int flexiblePriceType) {
        this.flexiblePriceType = flexiblePriceType;
    }

    public long getFlexiblePriceValue() {
        return flexiblePriceValue;
    }

    public void setFlexiblePriceValue(long flexiblePriceValue) {
        this.flexiblePriceValue = flexiblePriceValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DishMethodCategorySelectVO)) {
            return false;
        }
        DishMethodCategorySelectVO other = (DishMethodCategorySelectVO) o;
        // Example: (method 7, group 3, name A) equals (method 7, group 3, name B), while (7, 4)
        // does not.
        return methodId == other.methodId && methodGroupId == other.methodGroupId;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps equal entries in the same hash
        // bucket.
        return Objects.hash(methodId, methodGroupId);
    }
}
