package com.sankuai.ngboss.ui.wheel.dataAdapter;

import com.sankuai.ngboss.ui.wheel.bean.WheelItem;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date wheel: years from start to end, then (with 2 or 3 columns) the months of a year and the
 * days of a month.
 */
public class NumberWheelAdapter extends WheelAdapter<WheelItem> {
    private final int start;
    private final int end;
    private final int columns;

    public NumberWheelAdapter(int start, int end, int columns) {
        this.start = start;
        this.end = end;
        this.columns = columns;
    }

    private static ArrayList<WheelItem> range(int from, int to, String suffix, int type) {
        ArrayList<WheelItem> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(new WheelItem(i, type, i + suffix));
        }
        return list;
    }

    @Override
    public ArrayList<WheelItem> getFirstLevelData() {
        return range(start, end, "年", 0);
    }

    @Override
    public ArrayList<WheelItem> getSecondLevelData(WheelItem year) {
        return columns < 2 ? null : range(1, 12, "月", 1);
    }

    @Override
    public ArrayList<WheelItem> getThirdLevelData(WheelItem year, WheelItem month) {
        return columns < 3 ? null : range(1, getMaxDay(year, month), "日", 2);
    }

    public static int getDayCount(WheelItem year, WheelItem month) {
        return getMaxDay(year, month);
    }

    /**
     * The number of days in that month of that year.
     */
    public static int getMaxDay(WheelItem year, WheelItem month) {
        return new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
