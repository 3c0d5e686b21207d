/*
 * Abstract binding base keeping final ImageView and TextView references, loadingImg and
 * loadingText, which a subclass supplies in that order after mapping its layout.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final android.widget.ImageView loadingImg;
    public final android.widget.TextView loadingText;

    protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView loadingImg
        , android.widget.TextView loadingText
        ) {
        // RefreshLoadingBinding passes slot 1 here as the image and slot 2 as the text.
        super(bindingComponent, root, localFieldCount);
        this.loadingImg = loadingImg;
        this.loadingText = loadingText;
    }
}
