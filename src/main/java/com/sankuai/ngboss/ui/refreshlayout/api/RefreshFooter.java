package com.sankuai.ngboss.ui.refreshlayout.api;

/**
 * The component shown below the content while it is pulled up to load more.
 */
public interface RefreshFooter extends RefreshComponent {

    /**
     * @return whether the footer took the change of its enabled state
     */
    boolean applyEnabled(boolean enabled);
}
