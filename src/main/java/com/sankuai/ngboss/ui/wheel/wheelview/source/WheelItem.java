package com.sankuai.ngboss.ui.wheel.wheelview.source;

/**
 * An option a wheel shows by its content text (an enum constant, say), with the number it stands
 * for.
 */
public interface WheelItem extends WheelDataSource {
    int getValue();
}
