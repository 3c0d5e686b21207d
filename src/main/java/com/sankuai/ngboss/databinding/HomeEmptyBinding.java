/*
 * Declares the views of a home screen state: an edit button, an empty-state text with an add
 * button, a LinearLayout function container, a card layout, and two ConstraintLayout Groups, each
 * of which shows or hides a set of views together. A subclass supplies these views from its
 * binding array. This type declares no variables and no inflate method.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.workbench.view.CustomOrderLayout;

public abstract class HomeEmptyBinding extends ViewDataBinding {

    public final TextView editButton;
    public final TextView emptyAddButton;
    public final TextView emptyText;
    public final LinearLayout functionLayout;
    public final CustomOrderLayout cardLayout;
    public final Group editGroup;
    public final Group emptyGroup;

    protected HomeEmptyBinding(Object bindingComponent, View root, int localFieldCount
            , TextView editButton, TextView emptyAddButton, TextView emptyText, LinearLayout functionLayout, CustomOrderLayout cardLayout, Group editGroup, Group emptyGroup) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.emptyAddButton = emptyAddButton;
        this.emptyText = emptyText;
        this.functionLayout = functionLayout;
        this.cardLayout = cardLayout;
        this.editGroup = editGroup;
        this.emptyGroup = emptyGroup;
    }
}
