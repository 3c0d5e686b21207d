/*
 * Abstract holder for the home service status card: sixteen views kept as public final fields,
 * plus two bindable variables, serviceState and showBusinessHours. HomeServiceStatusBinding maps
 * the layout, passes the views to this constructor in parameter order, and writes the two
 * variables through its own setters before rebinding. The fields are assigned once, so callers and
 * the subclass share the same view references for the binding's lifetime.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates.ViewState;

public abstract class HomeServiceStatusBaseBinding extends ViewDataBinding {

    // views
    public final FlexboxLayout actionFlexLayout;
    public final TextView businessTimeText;
    public final FlexboxLayout dataFlexLayout;
    public final TextView descriptionText;
    public final RecyclerView managedPoiList;
    public final TextView detailButton;
    public final TextView errorText;
    public final RelativeLayout statusContainer;
    public final RelativeLayout errorContainer;
    public final FlexboxLayout tagsFlexLayout;
    public final TextView subDescriptionText;
    public final TextView valueText;
    public final LinearLayout headerLayout;
    public final LinearLayout noPermissionLayout;
    public final ImageView expandIcon;
    public final ImageView keyIcon;
    // variables
    @Bindable
    protected ViewState serviceState;
    /**
     * In HomeServiceStatusBinding this flag alone decides the expand icon's visibility.
     */
    @Bindable
    protected boolean showBusinessHours;

    /**
     * Many parameters share a type: six TextViews (four of them in a row at the end), three
     * FlexboxLayouts, two RelativeLayouts and two ImageViews. Position alone ties each argument to
     * its field.
     */
    protected HomeServiceStatusBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView detailButton
        , RelativeLayout statusContainer
        , LinearLayout headerLayout
        , RecyclerView managedPoiList
        , RelativeLayout errorContainer
        , TextView errorText
        , LinearLayout noPermissionLayout
        , ImageView keyIcon
        , ImageView expandIcon
        , FlexboxLayout tagsFlexLayout
        , FlexboxLayout dataFlexLayout
        , FlexboxLayout actionFlexLayout
        , TextView descriptionText
        , TextView subDescriptionText
        , TextView businessTimeText
        , TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.detailButton = detailButton;
        this.statusContainer = statusContainer;
        this.headerLayout = headerLayout;
        this.managedPoiList = managedPoiList;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.noPermissionLayout = noPermissionLayout;
        this.keyIcon = keyIcon;
        this.expandIcon = expandIcon;
        this.tagsFlexLayout = tagsFlexLayout;
        this.dataFlexLayout = dataFlexLayout;
        this.actionFlexLayout = actionFlexLayout;
        this.descriptionText = descriptionText;
        this.subDescriptionText = subDescriptionText;
        this.businessTimeText = businessTimeText;
        this.valueText = valueText;
    }
}
