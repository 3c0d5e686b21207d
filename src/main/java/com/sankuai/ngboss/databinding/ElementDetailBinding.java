/*
 * Abstract binding that holds a name TextView, an MTFontTextView for a description, and a bindable
 * Element that ElementDetailBindingImpl reads to fill both views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public abstract class ElementDetailBinding extends ViewDataBinding {

    public final TextView nameView;
    public final MTFontTextView descriptionView;

    @Bindable
    protected Element element;

    /**
     * Stores the two views as given; the subclass passes slot 1 as the name view and slot 2 as the
     * description view.
     */
    protected ElementDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView nameView, MTFontTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }
}
