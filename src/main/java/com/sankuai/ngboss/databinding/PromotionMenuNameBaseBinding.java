/*
 * Abstract holder for the menu-name layout's two views, a container and a name text, each set once
 * in the constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PromotionMenuNameBaseBinding extends ViewDataBinding {
    public final LinearLayout menuContainer;
    public final TextView menuName;

    /**
     * In the concrete subclass the container is the root view and the text its only ID-mapped
     * child.
     */
    protected PromotionMenuNameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMenuContainer, TextView menuName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuContainer = llMenuContainer;
        this.menuName = menuName;
    }
}
