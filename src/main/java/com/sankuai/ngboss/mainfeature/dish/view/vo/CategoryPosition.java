package com.sankuai.ngboss.mainfeature.dish.view.vo;

/**
 * Where a category stands in the category list: its group, and its row in that group (-1 for
 * the group row itself).
 */
public class CategoryPosition {
    public final int groupPosition;
    public final int childPosition;

    public CategoryPosition(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public String toString() {
        return "CategoryPosition{" + groupPosition + ", " + childPosition + "}";
    }
}
