/*
 * Callback told when a refresh starts, given the layout that started it.
 */
package com.sankuai.ngboss.ui.refreshlayout.listener;

import com.sankuai.ngboss.ui.refreshlayout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
