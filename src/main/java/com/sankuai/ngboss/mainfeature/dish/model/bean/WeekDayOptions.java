/*
 * Builds weekday selection state for dish screens, with seven items from Monday to Sunday valued
 * "1" to "7". The state has either nothing selected or the days whose values appear in a given
 * list marked as selected.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.ui.select.SelectState;
import com.sankuai.ngboss.ui.select.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 周日期选项
 */
public class WeekDayOptions {
    /**
     * Each call creates new items and a new state, so no two callers share item instances.
     */
    public static SelectState<WeekDayItem> buildWeekDayOptions() {
        WeekDayItem week1 = new WeekDayItem("星期一", "1");
        WeekDayItem week2 = new WeekDayItem("星期二","2");
        WeekDayItem week3 = new WeekDayItem("星期三","3");
        WeekDayItem week4 = new WeekDayItem("星期四","4");
        WeekDayItem week5 = new WeekDayItem("星期五","5");
        WeekDayItem week6 = new WeekDayItem("星期六","6");
        WeekDayItem week7 = new WeekDayItem("星期日","7");
        List<WeekDayItem> items = new ArrayList<>();
        items.add(week1);
        items.add(week2);
        items.add(week3);
        items.add(week4);
        items.add(week5);
        items.add(week6);
        items.add(week7);

        SelectState<WeekDayItem> state = new SelectState<>();
        state.setItems(items);

        return state;

    }

    /**
     * All days, Monday first, none selected (the same as buildWeekDayOptions).
     */
    public static SelectState<WeekDayItem> getWeekItemList() {
        return buildWeekDayOptions();
    }

    public static SelectState<WeekDayItem> buildFilteredWeekDayOptions(List<WeekDayItem> filteredOptions) {
        // A null or empty filter yields the plain list with nothing selected.
        if (CollectionUtils.isEmpty(filteredOptions)) {
            return buildWeekDayOptions();
        }
        List<WeekDayItem> itemsAfterFilter = new ArrayList<>();
        SelectState<WeekDayItem> weekdayOption= buildWeekDayOptions();
        // Matches by value string, since WeekDayItem does not override equals. Selected items are
        // this state's own instances in Monday-first order. A value repeated in the filter adds
        // that day twice, and unknown values are ignored.
        for (WeekDayItem option : weekdayOption.getItems()) {
            for (WeekDayItem filteredTime : filteredOptions) {
                if (StringUtils.equals(option.value, filteredTime.value)) {
                    itemsAfterFilter.add(option);
                }
            }
        }

        weekdayOption.setSelectedItems(itemsAfterFilter);
        return weekdayOption;
    }



    /**
     * name is the display text; value is the code compared when filtering.
     */
    public static class WeekDayItem implements SelectableItem {
        public String name;
        public String value;

        public WeekDayItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getItemName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
