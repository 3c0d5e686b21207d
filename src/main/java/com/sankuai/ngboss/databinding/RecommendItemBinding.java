/*
 * Holds the message, icon and name views of a recommendation item together with the RecommendTO
 * they display; the views are final and set once by the constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.model.to.RecommendListTO;

public abstract class RecommendItemBinding extends ViewDataBinding {
    public final TextView messageView;

    public final ImageView iconView;

    public final TextView nameView;

    /**
     * Protected and bindable so RecommendItemBindingImpl.executeBindings can read it; a null value
     * makes all three views bind null.
     */
    @Bindable
    protected RecommendListTO.RecommendTO recommend;

    protected RecommendItemBinding(Object bindingComponent, View view, int localFieldCount, TextView messageView, ImageView iconView, TextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.messageView = messageView;
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
