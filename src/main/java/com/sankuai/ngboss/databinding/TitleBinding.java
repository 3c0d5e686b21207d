/*
 * Binding of the section title row. The layout's single TextView goes to SingleTextBaseBinding as
 * its text and is also kept here as titleText. inflate builds ng_title_item with the default
 * binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of ng_title_item, a section title: its one text is the title. TitleBindingImpl binds it.
 */
public abstract class TitleBinding extends SingleTextBaseBinding {
    @NonNull
    public final TextView titleText;

    /**
     * titleText and the base class's text are one TextView, so text set through either name shows
     * in the same view.
     */
    protected TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount, titleText);
        this.titleText = titleText;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
