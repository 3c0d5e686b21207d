/*
 * Declares a binding whose only view is a RecyclerView, supplied by a subclass.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected RecyclerBinding2(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
