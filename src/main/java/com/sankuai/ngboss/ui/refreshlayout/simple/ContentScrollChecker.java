/*
 * Decides whether the scrolled content may start a refresh or a load-more: both questions go to
 * the delegate when one is set, and otherwise to ScrollBoundaryUtil with the touch point and the
 * load-more flag.
 */
package com.sankuai.ngboss.ui.refreshlayout.simple;

import android.graphics.PointF;
import android.view.View;

import com.sankuai.ngboss.ui.refreshlayout.listener.ScrollBoundaryDecider;
import com.sankuai.ngboss.ui.refreshlayout.util.ScrollBoundaryUtil;

public class ContentScrollChecker implements ScrollBoundaryDecider {

    /**
     * When set, it answers both checks, and touchPoint and loadMoreEnabled are then ignored.
     */
    public ScrollBoundaryDecider delegate;
    public boolean loadMoreEnabled = true;
    public PointF touchPoint;

    @Override
    public boolean canRefresh(View content) {
        if (null != delegate) {
            return delegate.canRefresh(content);
        }
        return ScrollBoundaryUtil.canRefresh(content, touchPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (null != delegate) {
            return delegate.canLoadMore(content);
        }
        return ScrollBoundaryUtil.canLoadMore(content, touchPoint, loadMoreEnabled);
    }
}
