/*
 * Abstract base that stores two ImageViews, a vip icon and a close icon, passed in by a subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class PromotionVipBindingBase extends ViewDataBinding {

    public final ImageView vipIcon;

    public final ImageView closeIcon;

    protected PromotionVipBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView vipIcon,
                                      ImageView
            closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.vipIcon = vipIcon;
        this.closeIcon = closeIcon;
    }
}
