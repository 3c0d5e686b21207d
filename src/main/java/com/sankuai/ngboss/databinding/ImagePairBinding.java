/*
 * Holds final references to two AppCompatImageView children of an inflated layout; a subclass
 * passes them in with the root view and localFieldCount, and no data is bound here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class ImagePairBinding extends ViewDataBinding {
    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    protected ImagePairBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
        super(bindingComponent, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
}
