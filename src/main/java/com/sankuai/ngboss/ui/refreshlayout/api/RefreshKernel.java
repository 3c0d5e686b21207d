package com.sankuai.ngboss.ui.refreshlayout.api;

/**
 * What a component may ask of the layout that holds it.
 */
public interface RefreshKernel {

    void requestBackgroundColor(RefreshComponent component, int backgroundColor);
}
