/*
 * Holds the four view references of the dialog layout as public final fields. The subclass
 * constructor sets them once, after the ViewDataBinding superclass is built with the given local
 * field count.
 */
package com.sankuai.ngboss.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogBindingBase extends android.databinding.ViewDataBinding {
    /**
     * Each of these fields is filled from its own slot of the mapped view array.
     */
    public final RecyclerView dialogList;

    public final TextView dialogTitle;

    public final ImageView dialogClose;

    public final LinearLayout rootLayout;

    protected DialogBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView dialogList
        , TextView dialogTitle
        , ImageView dialogClose
        , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dialogList = dialogList;
        this.dialogTitle = dialogTitle;
        this.dialogClose = dialogClose;
        this.rootLayout = rootLayout;
    }

}
