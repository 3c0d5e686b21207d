package com.sankuai.ngboss.ui.refreshlayout.api;

import android.view.View;

import com.sankuai.ngboss.ui.refreshlayout.constant.SpinnerStyle;
import com.sankuai.ngboss.ui.refreshlayout.listener.OnStateChangedListener;

/**
 * A header or footer that SmartRefreshLayout shows while the content is pulled, told of each
 * step of the pull.
 */
public interface RefreshComponent extends OnStateChangedListener {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onMoving(boolean isDragging, float percent, int offset, int boundaryOffset, int spinnerHeight);

    void onReleased(RefreshLayout layout, int refreshHeight, int height);

    void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight);

    /**
     * @return how long (ms) the finished state stays on screen before the layout springs back
     */
    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percent, int offset, int boundaryOffset);

    boolean isSupportHorizontalDrag();

    boolean autoOpen(int offset, float percent, boolean boundary);
}
