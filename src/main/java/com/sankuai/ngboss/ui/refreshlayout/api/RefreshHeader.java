package com.sankuai.ngboss.ui.refreshlayout.api;

/**
 * The component shown above the content while it is pulled down to refresh.
 */
public interface RefreshHeader extends RefreshComponent {
}
