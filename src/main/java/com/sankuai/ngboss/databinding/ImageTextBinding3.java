/*
 * Keeps two image views and two text views for a subclass binding to supply. The constructor takes
 * them in the order first image, first text, second text, second image, and stores each in the
 * matching field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final ImageView firstImage;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView secondImage;

    protected ImageTextBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = imageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.secondImage = imageView2;
    }
}
