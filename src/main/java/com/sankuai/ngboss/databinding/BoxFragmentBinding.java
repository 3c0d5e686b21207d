/*
 * Abstract binding for the ng_lib_box_fragment layout, holding final references to an add button,
 * a selection view and a linear container, plus a bindable fragment slot. The concrete subclass
 * for that layout supplies the views through the protected constructor. Callers get an instance
 * from the inflate factories, which resolve the layout through inflateInternal and cast the result
 * to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class BoxFragmentBinding extends ViewDataBinding {
    public final Button addBoxButton;
    public final NGSelectView selectView;
    public final LinearLayout container;
    /** The box picker page that shows this layout. */
    @Bindable
    protected BaseFragment fragment;

    protected BoxFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button addBoxButton, NGSelectView selectView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.addBoxButton = addBoxButton;
        this.selectView = selectView;
        this.container = container;
    }

    /**
     * Stores the fragment only: nothing is marked dirty and no observer is notified, so this call
     * queues no rebind.
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fills in DataBindingUtil's default binding component and delegates to the four-argument
     * overload.
     */
    public static BoxFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when inflateInternal returns an instance of this type for
        // ng_lib_box_fragment; any other binding type throws ClassCastException.
        return (BoxFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lib_box_fragment, root, attachToRoot, component);
    }
}
