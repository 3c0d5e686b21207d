package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NormalTipContainerBinding extends ViewDataBinding {
    public final ImageTextBinding2 loadingPart;
    public final ImageTextAltBinding loadingPartAlt;
    public final LinearLayout textContainer;
    public final ImageBinding imageLayout;
    public final TextView tipText;
    public final FrameLayout rootFrame;

    protected NormalTipContainerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageTextBinding2 loadingPart
        , ImageTextAltBinding loadingPartAlt
        , LinearLayout textContainer
        , ImageBinding imageLayout
        , TextView tipText
        , FrameLayout rootFrame
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingPart = loadingPart;
        this.loadingPartAlt = loadingPartAlt;
        this.textContainer = textContainer;
        this.imageLayout = imageLayout;
        this.tipText = tipText;
        this.rootFrame = rootFrame;
    }
}
