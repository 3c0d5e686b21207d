/*
 * Callback told when the pull moves from one step to another, given the old and the new step.
 */
package com.sankuai.ngboss.ui.refreshlayout.listener;

import com.sankuai.ngboss.ui.refreshlayout.api.RefreshLayout;
import com.sankuai.ngboss.ui.refreshlayout.constant.RefreshState;

public interface OnStateChangedListener {

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
