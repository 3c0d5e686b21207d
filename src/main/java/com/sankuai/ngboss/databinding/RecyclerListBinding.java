/*
 * Base binding that keeps a single final recycler list, set by a subclass along with the
 * component, root and field count.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView recyclerList;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.v7.widget.RecyclerView recyclerList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
    }
}
