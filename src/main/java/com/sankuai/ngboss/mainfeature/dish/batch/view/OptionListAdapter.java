package com.sankuai.ngboss.mainfeature.dish.batch.view;

import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * A one-column wheel of fixed options, shown by their text.
 */
public class OptionListAdapter<T> extends WheelAdapter<T> {

    public OptionListAdapter(List<? extends T> options) {
        super(options);
    }
}
