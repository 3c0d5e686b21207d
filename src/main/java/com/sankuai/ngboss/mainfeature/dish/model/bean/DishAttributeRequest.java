/*
 * Carries the four optional attribute conditions of a dish query (several methods, several specs,
 * side dishes, tags). The fields are boxed so that a flag left unset stays null.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * Attribute filter of a dish query: each flag set keeps only the dishes that have it.
 */
public class DishAttributeRequest {
    /**
     * null leaves the condition unset, which is not the same as an explicit false.
     */
    private Boolean multiMethod;
    private Boolean multiSpec;
    private Boolean hasSideSpu;
    private Boolean hasTag;

    public void setMultiMethod(Boolean multiMethod) {
        this.multiMethod = multiMethod;
    }

    public void setMultiSpec(Boolean multiSpec) {
        this.multiSpec = multiSpec;
    }

    public void setHasSideSpu(Boolean hasSideSpu) {
        this.hasSideSpu = hasSideSpu;
    }

    public void setHasTag(Boolean hasTag) {
        this.hasTag = hasTag;
    }

    public Boolean getMultiMethod() {
        return multiMethod;
    }

    public Boolean getMultiSpec() {
        return multiSpec;
    }

    public Boolean getHasSideSpu() {
        return hasSideSpu;
    }

    public Boolean getHasTag() {
        return hasTag;
    }
}
