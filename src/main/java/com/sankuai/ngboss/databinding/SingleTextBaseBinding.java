/*
 * Base binding type that exposes a single TextView; the subclass passes that view to the
 * constructor and the field never changes afterwards.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
