/*
 * Abstract binding for the portrait video layout. It holds final references to the player view,
 * its buttons, the snapshot area, the time line, a FrameLayout and the nested status binding, all
 * supplied by a subclass. The static inflate methods build an instance from layout
 * ng_video_view_layout_portrait through ViewDataBinding.inflateInternal. Compared with the
 * landscape base it has no areaName, poiName or statusText, and its rootLayout is a FrameLayout
 * instead of a RelativeLayout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.patrol.TimeLine;

public abstract class PortraitVideoBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView createButton;
    public final ImageView cutButton;
    public final ImageView fullScreenButton;
    public final ImageView playButton;
    public final RelativeLayout snapshotLayout;
    public final ImageView snapshotImage;
    /**
     * In the portrait subclass this FrameLayout is not the layout root. The root is a LinearLayout
     * that the subclass keeps in a private field.
     */
    public final FrameLayout rootLayout;
    public final RiverRunVideoView playerView;
    public final TextView realTime;
    /**
     * This field holds a binding for an included layout, not a view, and the subclass forwards
     * invalidation, the lifecycle owner and rebinding to it.
     */
    public final NormalTipContainerBinding statusLayout;
    public final TimeLine timeLine;
    public final LinearLayout timeLineLayout;

    protected PortraitVideoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , TextView createButton
        , ImageView cutButton
        , ImageView fullScreenButton
        , ImageView playButton
        , RelativeLayout snapshotLayout
        , ImageView snapshotImage
        , FrameLayout rootLayout
        , RiverRunVideoView playerView
        , TextView realTime
        , NormalTipContainerBinding statusLayout
        , TimeLine timeLine
        , LinearLayout timeLineLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.createButton = createButton;
        this.cutButton = cutButton;
        this.fullScreenButton = fullScreenButton;
        this.playButton = playButton;
        this.snapshotLayout = snapshotLayout;
        this.snapshotImage = snapshotImage;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.realTime = realTime;
        this.statusLayout = statusLayout;
        this.timeLine = timeLine;
        this.timeLineLayout = timeLineLayout;
    }
    public static PortraitVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PortraitVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the portrait layout resolving to a PortraitVideoBinding subclass.
        return (com.sankuai.ngboss.databinding.PortraitVideoBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_video_view_layout_portrait, root, attachToRoot, bindingComponent);
    }
}
