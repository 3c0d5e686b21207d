package com.sankuai.ngboss.mainfeature.dish.update.view;

import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sale status wheel: on sale and stopped, and, when the sale date may be set, not yet on sale
 * (on sale from a set time).
 */
public class SaleStateWheelData extends WheelAdapter<SaleStatus> {

    public SaleStateWheelData(int columns) {
        this(columns, true);
    }

    public SaleStateWheelData(int columns, boolean setDisplayDate) {
        super(options(setDisplayDate));
    }

    private static List<SaleStatus> options(boolean setDisplayDate) {
        if (setDisplayDate) {
            return Arrays.asList(SaleStatus.values());
        }
        return new ArrayList<>(Arrays.asList(SaleStatus.START_SEAL, SaleStatus.STOP_SEAL));
    }
}
