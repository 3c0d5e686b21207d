package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * The "show more / hide" row under a combo group whose dishes are collapsed: which group it
 * belongs to and whether the group shows all its dishes.
 */
public class DishComboGroupMoreVO {
    private boolean showMore;
    private long comboGroupId;

    public DishComboGroupMoreVO(boolean showMore, long comboGroupId) {
        this.showMore = showMore;
        this.comboGroupId = comboGroupId;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public long getComboGroupId() {
        return comboGroupId;
    }
}
