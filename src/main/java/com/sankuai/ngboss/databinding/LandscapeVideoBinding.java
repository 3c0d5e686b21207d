/*
 * Abstract binding for the landscape video layout. It holds final references to the player view,
 * its buttons, the snapshot area, the time line and a nested status binding, all handed in by a
 * concrete subclass. The static inflate methods build an instance from layout
 * ng_video_view_layout_landscape through ViewDataBinding.inflateInternal, and the data-binding
 * library chooses the concrete class for that layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.patrol.TimeLine;

public abstract class LandscapeVideoBinding extends ViewDataBinding {
    public final TextView areaName;
    public final ImageView closeButton;
    public final TextView createButton;
    public final ImageView cutButton;
    public final ImageView fullScreenButton;
    public final ImageView playButton;
    public final RelativeLayout snapshotLayout;
    public final ImageView snapshotImage;
    public final RiverRunVideoView playerView;
    public final TextView poiName;
    public final TextView realTime;
    public final RelativeLayout rootLayout;
    public final TextView statusText;
    /**
     * This field holds a binding for an included layout, not a view, and the subclass forwards
     * invalidation, the lifecycle owner and rebinding to it.
     */
    public final NormalTipContainerBinding statusLayout;
    public final TimeLine timeLine;
    public final LinearLayout timeLineLayout;

    protected LandscapeVideoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView areaName
        , ImageView closeButton
        , TextView createButton
        , ImageView cutButton
        , ImageView fullScreenButton
        , ImageView playButton
        , RelativeLayout snapshotLayout
        , ImageView snapshotImage
        , RiverRunVideoView playerView
        , TextView poiName
        , TextView realTime
        , RelativeLayout rootLayout
        , TextView statusText
        , NormalTipContainerBinding statusLayout
        , TimeLine timeLine
        , LinearLayout timeLineLayout
        ) {
        // localFieldCount sizes the table of observed fields. The landscape subclass passes 1
        // here, one slot for the nested status binding.
        super(bindingComponent, root, localFieldCount);
        this.areaName = areaName;
        this.closeButton = closeButton;
        this.createButton = createButton;
        this.cutButton = cutButton;
        this.fullScreenButton = fullScreenButton;
        this.playButton = playButton;
        this.snapshotLayout = snapshotLayout;
        this.snapshotImage = snapshotImage;
        this.playerView = playerView;
        this.poiName = poiName;
        this.realTime = realTime;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.timeLine = timeLine;
        this.timeLineLayout = timeLineLayout;
    }
    /**
     * Uses the default component set on DataBindingUtil, so callers do not have to supply one.
     */
    public static LandscapeVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LandscapeVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes that the layout resolves to a LandscapeVideoBinding subclass. root and
        // attachToRoot behave as they do for LayoutInflater.inflate.
        return (com.sankuai.ngboss.databinding.LandscapeVideoBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_video_view_layout_landscape, root, attachToRoot, bindingComponent);
    }
}
