/*
 * Abstract base binding that holds a confirm button, a hint text and a frame container as public
 * final fields.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseActionBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView hintText;
    public final FrameLayout container;

    /**
     * Subclasses pass in views they have already resolved, and they are stored as given.
     */
    protected BaseActionBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, TextView hintText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.container = container;
    }

}
