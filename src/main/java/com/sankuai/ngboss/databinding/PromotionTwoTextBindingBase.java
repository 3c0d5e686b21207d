/*
 * Abstract base that stores the two TextViews a subclass passes in; it has no variables and no
 * inflate or bind helpers.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class PromotionTwoTextBindingBase extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    protected PromotionTwoTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
