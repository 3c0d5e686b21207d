package com.sankuai.ngboss.ui.wheel.dataAdapter;

import com.sankuai.ngboss.ui.wheel.bean.WheelValueFormatter;
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * The wheel of a cooking method's price change types (WheelValueFormatter), in one column.
 */
public class WheelDataColumnAdapter extends WheelAdapter<WheelValueFormatter> {
    /**
     * The types fill one column whatever the count asked.
     */
    public WheelDataColumnAdapter(int columns) {
    }

    @Override
    public ArrayList<WheelValueFormatter> getFirstLevelData() {
        ArrayList<WheelValueFormatter> types = new ArrayList<>();
        for (int type = 0; !WheelValueFormatter.getTypeName(type).isEmpty(); type++) {
            types.add(new WheelValueFormatter(type));
        }
        return types;
    }
}
