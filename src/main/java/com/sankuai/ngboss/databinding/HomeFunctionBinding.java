/*
 * Declares the views of the home function section: an edit button, an empty-state text with an add
 * button, a card layout, two ConstraintLayout Groups that toggle sets of views together, and a
 * title. A subclass supplies these views from its binding array. The field set matches
 * HomeEmptyBinding except that the function container is a ConstraintLayout and a title TextView
 * is added.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.workbench.view.CustomOrderLayout;

public abstract class HomeFunctionBinding extends ViewDataBinding {

    public final TextView editButton;
    public final TextView emptyAddButton;
    public final TextView emptyText;
    public final ConstraintLayout functionLayout;
    public final CustomOrderLayout cardLayout;
    public final Group editGroup;
    public final Group emptyGroup;
    public final TextView titleView;

    /**
     * Stores each view once. The fields are final, so the views cannot be swapped after
     * construction.
     */
    protected HomeFunctionBinding(Object bindingComponent, View root, int localFieldCount
            , TextView editButton
            , TextView emptyAddButton
            , TextView emptyText
            , ConstraintLayout functionLayout
            , CustomOrderLayout cardLayout
            , Group editGroup
            , Group emptyGroup
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.emptyAddButton = emptyAddButton;
        this.emptyText = emptyText;
        this.functionLayout = functionLayout;
        this.cardLayout = cardLayout;
        this.editGroup = editGroup;
        this.emptyGroup = emptyGroup;
        this.titleView = titleView;
    }
}
