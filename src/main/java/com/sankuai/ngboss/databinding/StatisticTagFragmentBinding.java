/*
 * Abstract binding for the ng_lib_statistic_tag_fragment layout, holding two buttons (add and
 * save), a tag selection view and a linear container. It declares no bindable variables. The
 * inflate overloads resolve the layout through inflateInternal and cast the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class StatisticTagFragmentBinding extends ViewDataBinding {
    public final Button addTagButton;
    public final Button saveTagButton;
    public final NGSelectView tagSelectView;
    public final LinearLayout container;

    /**
     * The two Button parameters come first, add then save; a subclass that swaps them would wire
     * each field to the other button.
     */
    protected StatisticTagFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button addTagButton, Button saveTagButton, NGSelectView tagSelectView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.addTagButton = addTagButton;
        this.saveTagButton = saveTagButton;
        this.tagSelectView = tagSelectView;
        this.container = container;
    }

    public static StatisticTagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatisticTagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the layout to map to this binding type.
        return (StatisticTagFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lib_statistic_tag_fragment, root, attachToRoot, component);
    }
}
