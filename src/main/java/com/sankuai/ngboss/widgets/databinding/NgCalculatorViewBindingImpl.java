/*
 * Builds the binding for the calculator layout, exposing its image and text views and holding the
 * CalculatorView variable. No layout expression reads anything, so it keeps no dirty flags and
 * watches no fields. executeBindings does nothing, and hasPendingBindings always reports nothing
 * pending.
 */
package com.sankuai.ngboss.widgets.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.ui.calculator.CalculatorView;
import com.sankuai.ngboss.widgets.BR;

/**
 * The calculator view's layout: its image and text, with the view itself as the bound variable
 * (no expression of the layout reads it).
 */
public class NgCalculatorViewBindingImpl extends NgCalculatorViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public NgCalculatorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root at 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NgCalculatorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void setCalculatorView(CalculatorView calculatorView) {
        this.calculatorView = calculatorView;
        // Only notifies listeners of BR.calculatorView. No rebind is requested, since no view
        // depends on this value.
        notifyPropertyChanged(BR.calculatorView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
