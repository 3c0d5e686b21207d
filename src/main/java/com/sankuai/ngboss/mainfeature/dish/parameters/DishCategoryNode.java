package com.sankuai.ngboss.mainfeature.dish.parameters;

import java.util.List;

/**
 * A row of a dish-parameter list or group (a spec, a method group, a side...): its own name and
 * content line, the group it belongs to, and its label chips. Operations bit 1 allows editing,
 * bit 2 deleting.
 */
public interface DishCategoryNode {

    long getChildId();

    String getChildName();

    long getParentId();

    String getParentName();

    String getMyName();

    String getContent();

    int getBelong();

    List<String> getLabelContent();

    default boolean isLabelVisible() {
        List<String> labels = getLabelContent();
        return labels != null && !labels.isEmpty();
    }

    /**
     * A text shown before the label chips; none by default.
     */
    default String getLabel() {
        return null;
    }

    default int getOperations() {
        return 3;
    }

    default int getPublicType() {
        return 0;
    }

    default int getRank() {
        return 0;
    }
}
