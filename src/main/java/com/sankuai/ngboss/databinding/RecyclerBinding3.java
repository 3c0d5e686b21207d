/*
 * Base binding that holds one recycler list, passed in once by a subclass constructor and kept
 * final.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView recyclerList;

    protected RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.v7.widget.RecyclerView recyclerList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
    }
}
