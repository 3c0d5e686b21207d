/*
 * Data binding base for the ng_calculator_view layout: it exposes the layout's ImageView and
 * TextView and a bindable CalculatorView variable, and a concrete subclass supplies
 * setCalculatorView. Both inflate methods go through ViewDataBinding.inflateInternal, and the
 * shorter one passes the default binding component.
 */
package com.sankuai.ngboss.widgets.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.ui.calculator.CalculatorView;
import com.sankuai.ngboss.widgets.AppResources;

public abstract class NgCalculatorViewBinding extends ViewDataBinding {
    @Bindable
    protected CalculatorView calculatorView;
    public final ImageView imageView;
    public final TextView textView;

    protected NgCalculatorViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setCalculatorView(CalculatorView calculatorView);

    public static NgCalculatorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NgCalculatorViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (NgCalculatorViewBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.ng_calculator_view, root, attachToRoot, component);
    }
}
