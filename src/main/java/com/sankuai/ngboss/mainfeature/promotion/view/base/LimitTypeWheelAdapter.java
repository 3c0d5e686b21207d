/*
 * Supplies a two-entry picker wheel (no limit, then limit) and starts it at the index given to the
 * constructor, so 0 preselects the no-limit entry and 1 preselects the limit entry.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import com.sankuai.ngboss.mainfeature.promotion.view.bean.LimitType;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;

public class LimitTypeWheelAdapter extends WheelAdapter<LimitType> {
    private int limitType;

    public LimitTypeWheelAdapter(int limitType) {
        this.limitType = limitType;
    }

    @Override
    public ArrayList<LimitType> getFirstLevelData() {
        ArrayList<LimitType> limitTypes = new ArrayList<>();
        limitTypes.add(LimitType.NO_LIMIT_TYPE);
        limitTypes.add(LimitType.LIMIT_TYPE);
        return limitTypes;
    }

    @Override
    public int getDefaultIndex() {
        // The int from the constructor is used directly as a list position, so it lines up with
        // the list order above only while that order matches the LimitType values 0 and 1.
        return this.limitType;
    }
}
