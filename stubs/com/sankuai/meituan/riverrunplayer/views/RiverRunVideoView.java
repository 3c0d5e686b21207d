/*
 * Stand-in for the video player SDK's render view (com.sankuai.meituan.riverrunplayer.views.RiverRunVideoView):
 * the surface a camera stream would be drawn on. The player can't be had here, so it is an empty
 * black frame.
 */
package com.sankuai.meituan.riverrunplayer.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RiverRunVideoView extends FrameLayout {

    public RiverRunVideoView(Context context) {
        this(context, null);
    }

    public RiverRunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
