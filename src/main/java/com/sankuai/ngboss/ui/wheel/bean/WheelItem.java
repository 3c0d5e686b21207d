package com.sankuai.ngboss.ui.wheel.bean;

import com.sankuai.ngboss.ui.wheel.wheelview.source.WheelDataSource;

/**
 * A wheel item that stands for a number (a year, a month, a status code).
 */
public interface WheelItem extends WheelDataSource {
    int getValue();
}
