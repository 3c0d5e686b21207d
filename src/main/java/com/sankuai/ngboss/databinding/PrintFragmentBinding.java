/*
 * Abstract binding for the ng_lib_print_framgnet layout, exposing a button, a print selection
 * view, and a note row with its text view. Alongside the views it carries one bindable Boolean,
 * showNote, whose setter the concrete subclass implements so that the value drives the button's
 * visibility. The inflate overloads resolve the layout through inflateInternal and cast the result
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
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.LayoutIds;
import com.sankuai.ngboss.ui.select.NGSelectView;

public abstract class PrintFragmentBinding extends ViewDataBinding {
    @Bindable
    protected Boolean showNote;
    public final Button button;
    public final NGSelectView printSelectView;
    public final LinearLayout noteLayout;
    public final TextView noteText;

    /**
     * An implementation has to store the value and schedule a rebind, or the change never reaches
     * the views.
     */
    public abstract void setShowNote(Boolean bool);

    protected PrintFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button button, NGSelectView printSelectView, LinearLayout noteLayout, TextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.printSelectView = printSelectView;
        this.noteLayout = noteLayout;
        this.noteText = noteText;
    }

    public static PrintFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrintFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the layout maps to this binding type.
        return (PrintFragmentBinding) inflateInternal(inflater, LayoutIds.ng_lib_print_framgnet, root, attachToRoot, component);
    }
}
