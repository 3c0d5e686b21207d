/*
 * Base binding for the break-even settings screen. It keeps the save button and settings list as
 * final fields, with one bindable fragment variable that the subclass sets through setBreakEven.
 * inflate obtains the binding for the layout from the library's default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sankuai.ngboss.mainfeature.setting.breakeven.BreakEvenFragment;

/**
 * Binding for layout ng_break_even_settings: the settings list and its save button.
 */
public abstract class BaseBreakEvenBinding extends ViewDataBinding {
    public final Button saveButton;
    public final RecyclerView recyclerView;
    /**
     * Protected with no getter, so it is reachable only from subclasses and classes in this
     * package. It is null until setBreakEven runs.
     */
    @Bindable
    protected BreakEvenFragment fragment;

    protected BaseBreakEvenBinding(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
    }

    /**
     * The setter is named setBreakEven while the field it relates to is named fragment.
     */
    public abstract void setBreakEven(BreakEvenFragment breakEven);

    /**
     * Unlike the other bindings here it carries no nullness marks, and the result is cast to this
     * base type by inflateInternal's generic return.
     */
    public static BaseBreakEvenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_break_even_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
