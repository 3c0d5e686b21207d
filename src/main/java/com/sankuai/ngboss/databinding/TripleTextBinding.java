/*
 * Abstract holder for a layout with three TextViews, each set once by the constructor and exposed
 * as a public final field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TripleTextBinding extends ViewDataBinding {

    // views
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * All three arguments are TextViews, so only their order maps them to firstText, secondText
     * and thirdText.
     */
    protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
