package com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside;

import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.util.ArrayList;

/**
 * The side settings of a dish as the side screens hand them on: whether the side count is
 * limited (1) or not (0), the most sides a guest may add, and the sides to choose from. In the
 * side list it is the header row.
 */
public class FakeHeaderVO {
    private int sideSpuCountConfig;
    private int maxSideSpuCount;
    private ArrayList<DishSideTO> sideSpus;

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

    public ArrayList<DishSideTO> getSideSpus() {
        return sideSpus;
    }

    public void setSideSpus(ArrayList<DishSideTO> sideSpus) {
        this.sideSpus = sideSpus;
    }
}
