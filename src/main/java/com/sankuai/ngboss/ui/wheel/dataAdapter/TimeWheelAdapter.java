/*
 * Builds new hour and minute lists on each call; the minutes do not depend on the hour passed in,
 * and with fewer than 2 columns the null second level leaves a single wheel.
 */
package com.sankuai.ngboss.ui.wheel.dataAdapter;

import com.sankuai.ngboss.ui.wheel.bean.TimeWheelItem;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * A time of day wheel: the hours 0 to 23, then (with 2 columns) the minutes 0 to 59 of an hour.
 */
public class TimeWheelAdapter extends WheelAdapter<TimeWheelItem> {
    private final int columns;

    public TimeWheelAdapter(int columns) {
        this.columns = columns;
    }

    private static ArrayList<TimeWheelItem> range(int to, String unit) {
        ArrayList<TimeWheelItem> list = new ArrayList<>();
        // The bound is inclusive, so 23 gives 24 hours and 59 gives 60 minutes.
        for (int i = 0; i <= to; i++) {
            list.add(new TimeWheelItem(i, unit));
        }
        return list;
    }

    @Override
    public ArrayList<TimeWheelItem> getFirstLevelData() {
        return range(23, "时");
    }

    @Override
    public ArrayList<TimeWheelItem> getSecondLevelData(TimeWheelItem hour) {
        return columns < 2 ? null : range(59, "分");
    }
}
