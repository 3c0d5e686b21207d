package com.sankuai.ngboss.mainfeature.dish.batch.model.to;

import java.util.List;

/**
 * Body of the batch side update: the dishes, the sides they offer, whether the side count is
 * limited (1 or 0) and the most sides a guest may add.
 */
public class UpdateSideTO {
    private List<Long> spuIds;
    private List<Long> sideSpuIds;
    private int sideSpuCountConfig;
    private int maxSideSpuCount;

    public List<Long> getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(List<Long> spuIds) {
        this.spuIds = spuIds;
    }

    public List<Long> getSideSpuIds() {
        return sideSpuIds;
    }

    public void setSideSpuIds(List<Long> sideSpuIds) {
        this.sideSpuIds = sideSpuIds;
    }

    public int getSideSpuCountConfig() {
        return sideSpuCountConfig;
    }

    public void setSideSpuCountConfig(int sideSpuCountConfig) {
        this.sideSpuCountConfig = sideSpuCountConfig;
    }

    public int getMaxSideSpuCount() {
        return maxSideSpuCount;
    }

    public void setMaxSideSpuCount(int maxSideSpuCount) {
        this.maxSideSpuCount = maxSideSpuCount;
    }
}
