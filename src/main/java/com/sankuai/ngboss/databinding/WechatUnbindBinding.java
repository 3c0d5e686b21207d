/*
 * Abstract binding that only stores the background layout and the cancel and confirm TextViews of
 * its layout; a subclass locates them and passes them to the protected constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WechatUnbindBinding extends ViewDataBinding {

    public final LinearLayout background;
    public final TextView cancelButton;
    public final TextView confirmButton;

    protected WechatUnbindBinding(Object component, View root, int localFieldCount,
            LinearLayout background, TextView cancelButton, TextView confirmButton) {
        super(component, root, localFieldCount);
        this.background = background;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
