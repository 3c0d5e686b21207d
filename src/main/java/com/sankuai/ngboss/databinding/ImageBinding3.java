/*
 * Base binding that holds a single ImageView, passed in once by a subclass and kept final.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageBinding3 extends ViewDataBinding {

    public final android.widget.ImageView imageView;

    protected ImageBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
