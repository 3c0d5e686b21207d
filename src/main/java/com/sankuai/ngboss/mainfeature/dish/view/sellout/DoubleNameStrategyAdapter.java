package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import android.content.Context;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;
import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

import java.util.Arrays;

/**
 * The wheel of what a sell-out import does with a takeout dish whose name a store dish has
 * already: row 1 skips it, row 2 overwrites the store dish.
 */
public class DoubleNameStrategyAdapter extends WheelAdapter<DoubleNameStrategyAdapter.DoubleNameStrategy> {

    public DoubleNameStrategyAdapter(Context context) {
        super(Arrays.asList(new DoubleNameStrategy("跳过同名菜品"), new DoubleNameStrategy("覆盖同名菜品")));
    }

    public static class DoubleNameStrategy implements WheelDataSource {
        private final String content;

        DoubleNameStrategy(String content) {
            this.content = content;
        }

        @Override
        public String getContent() {
            return content;
        }
    }
}
