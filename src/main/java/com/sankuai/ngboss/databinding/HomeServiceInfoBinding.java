/*
 * Abstract holder for a service info card's fourteen views and one bindable variable,
 * serviceState. The subclass supplies the views to the constructor in a fixed order, and each is
 * stored as a public final field, so callers reach views directly without lookups. serviceState is
 * protected and annotated @Bindable, and no setter for it is declared in this class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates.ViewState;

public abstract class HomeServiceInfoBinding extends ViewDataBinding {

    // views
    public final LinearLayout actionLayout;
    public final LinearLayout contentLayout;
    public final FlexboxLayout detailFlexLayout;
    public final TextView emptyText;
    public final FlexboxLayout extraFlexLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final TextView primaryText;
    public final RecyclerView recyclerView;
    public final TextView secondaryText;
    public final TextView subtitleText;
    public final FlexboxLayout tagsFlexLayout;
    public final TextView tertiaryText;
    public final TextView titleText;
    // variables
    @Bindable
    protected ViewState serviceState;

    /**
     * The parameter order differs from the field order and is the contract with the subclass that
     * supplies the views. Swapping two same-typed arguments, such as the three FlexboxLayouts,
     * would still compile but would wire the wrong views.
     */
    protected HomeServiceInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , RelativeLayout headerLayout
        , LinearLayout contentLayout
        , RecyclerView recyclerView
        , TextView emptyText
        , LinearLayout footerLayout
        , LinearLayout actionLayout
        , FlexboxLayout tagsFlexLayout
        , FlexboxLayout detailFlexLayout
        , FlexboxLayout extraFlexLayout
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.tagsFlexLayout = tagsFlexLayout;
        this.detailFlexLayout = detailFlexLayout;
        this.extraFlexLayout = extraFlexLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
