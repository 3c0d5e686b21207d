package com.sankuai.ngboss.mainfeature.dish.update;

import com.sankuai.ngboss.ui.wheel.bean.WheelItem;

import java.util.Calendar;
import java.util.List;

/**
 * Checks a sale date picked on the wheels (year, month, day, then hour and minute): it may not lie
 * before now. A date alone passes when it is today or later.
 */
public final class SaleDateValidator {

    private SaleDateValidator() {
    }

    public static boolean isValidDate(List<? extends WheelItem> date) {
        if (date == null || date.size() < 3) {
            return false;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(date.get(0).getValue(), date.get(1).getValue() - 1, date.get(2).getValue());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return !picked.before(today);
    }

    public static boolean isValidDateTime(List<? extends WheelItem> date, List<? extends WheelItem> time) {
        if (!isValidDate(date) || time == null || time.size() < 2) {
            return false;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(date.get(0).getValue(), date.get(1).getValue() - 1, date.get(2).getValue(),
                time.get(0).getValue(), time.get(1).getValue());
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return !picked.before(now);
    }
}
