package com.sankuai.ngboss.ui.wheel.wheelview.source;

/**
 * An item a wheel shows by its content text.
 */
public interface WheelDataSource {
    String getContent();
}
