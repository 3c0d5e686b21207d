/*
 * Holds the survey layout's close icon, icon and title as public final fields and offers static
 * inflate helpers. The three-argument inflate supplies the default binding component and delegates
 * to the four-argument one. That one inflates the ng_surveys_layout layout and casts the result to
 * this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class SurveysBindingBase extends android.databinding.ViewDataBinding {
    public final ImageView closeButton;

    public final ImageView iconImage;

    public final TextView titleText;

    protected SurveysBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , ImageView iconImage
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public static SurveysBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SurveysBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding created for this layout id extends this class; otherwise it
        // throws ClassCastException.
        return (SurveysBindingBase)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_surveys_layout, root, attachToRoot, bindingComponent);
    }
}
