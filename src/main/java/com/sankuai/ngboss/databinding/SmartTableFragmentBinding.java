/*
 * Exposes the BusinessSmartTable of the smart table screen and builds the ng_smart_table_fragment
 * layout through inflateInternal, casting the result to this type. A subclass finds the table and
 * passes it to the constructor, which stores it in a final public field.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.smart.view.BusinessSmartTable;

public abstract class SmartTableFragmentBinding extends ViewDataBinding {
    public final BusinessSmartTable smartTable;

    protected SmartTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BusinessSmartTable smartTable
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartTable = smartTable;
    }

    public static SmartTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. The four-argument form is marked
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SmartTableFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SmartTableFragmentBinding)inflateInternal(inflater, AppResources.LayoutIds.ng_smart_table_fragment, root, attachToRoot, bindingComponent);
    }
}
