/*
 * Base binding that keeps a frame container and a recycler list, both passed in once by a subclass
 * constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FrameRecyclerBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameContainer;
    public final android.support.v7.widget.RecyclerView recyclerList;

    /**
     * The two views have different types, so passing them in the wrong order fails to compile
     * rather than binding the wrong view.
     */
    protected FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frameContainer
            , android.support.v7.widget.RecyclerView recyclerList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
    }
}
