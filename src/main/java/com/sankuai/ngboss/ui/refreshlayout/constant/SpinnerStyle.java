package com.sankuai.ngboss.ui.refreshlayout.constant;

/**
 * How a header or footer moves while the content is pulled: it slides in with the content, it
 * is stretched to the pulled height, or it fills the layout.
 */
public enum SpinnerStyle {
    DEFAULT(false),
    SCALE(true),
    MATCH_LAYOUT(true);

    public static final SpinnerStyle[] VALUES = values();

    public final boolean scale;

    SpinnerStyle(boolean scale) {
        this.scale = scale;
    }
}
