/*
 * Holds the survey item's close icon and image as public final fields, assigned once after the
 * ViewDataBinding superclass is constructed.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class SurveyItemBindingBase extends android.databinding.ViewDataBinding {
    public final ImageView closeButton;

    public final ImageView surveyImage;

    protected SurveyItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , ImageView surveyImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.surveyImage = surveyImage;
    }

}
