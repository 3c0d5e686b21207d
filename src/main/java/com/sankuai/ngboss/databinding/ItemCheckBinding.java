/*
 * Holds final references to the parts of a checkable item: an icon, a title, a CheckBox, a content
 * LinearLayout, four text views, and statusBlock. All are set once in the constructor after the
 * base ViewDataBinding is initialised, and no data is bound at this level.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemCheckBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleView;

    public final CheckBox checkBox;

    /**
     * A nested ItemStatusBinding rather than a view, so its label, icon and value views are
     * reached through this object.
     */
    public final ItemStatusBinding statusBlock;

    public final LinearLayout contentContainer;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    protected ItemCheckBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView titleView, CheckBox checkBox, ItemStatusBinding statusBlock, LinearLayout contentContainer, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.statusBlock = statusBlock;
        this.contentContainer = contentContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
