package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageBinding extends ViewDataBinding {
    public final android.widget.ImageView refreshImg;

    protected ImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView refreshImg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshImg = refreshImg;
    }
}
