/*
 * Gives typed access to the nine entry views of the dish record menu layout and carries the page
 * object that its layout expressions read. A caller gets an instance from inflate, or from bind
 * over a view already inflated from the same layout, then passes the page through setFragment,
 * which a subclass implements. getFragment returns the field that setter fills, so it reads null
 * until the page has been set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.record.RecordMenuFragment;

/**
 * Binding of ng_dish_record_fragment, the dish record menu: one entry per way of adding dishes, the help and the two videos.
 */
public abstract class DishRecordMenuBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it points at the same view
     * for the binding's whole life.
     */
    @NonNull
    public final TextView weightNoEntry;
    @NonNull
    public final TextView weightYesEntry;
    @NonNull
    public final TextView comboEntry;
    @NonNull
    public final TextView voiceEntry;
    @NonNull
    public final TextView photoEntry;
    @NonNull
    public final TextView recognizeEntry;
    @NonNull
    public final TextView helpEntry;
    @NonNull
    public final TextView firstVideoEntry;
    @NonNull
    public final TextView secondVideoEntry;

    /**
     * Protected so that a subclass's setFragment can store the page here; getFragment has no other
     * source.
     */
    @Nullable
    protected RecordMenuFragment mFragment;

    protected DishRecordMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView weightNoEntry, TextView weightYesEntry, TextView comboEntry, TextView voiceEntry, TextView photoEntry, TextView recognizeEntry, TextView helpEntry, TextView firstVideoEntry, TextView secondVideoEntry) {
        super(bindingComponent, root, localFieldCount);
        this.weightNoEntry = weightNoEntry;
        this.weightYesEntry = weightYesEntry;
        this.comboEntry = comboEntry;
        this.voiceEntry = voiceEntry;
        this.photoEntry = photoEntry;
        this.recognizeEntry = recognizeEntry;
        this.helpEntry = helpEntry;
        this.firstVideoEntry = firstVideoEntry;
        this.secondVideoEntry = secondVideoEntry;
    }

    public abstract void setFragment(@Nullable RecordMenuFragment fragment);

    @Nullable
    public RecordMenuFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static DishRecordMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding built for that layout with the default component.
        return inflateInternal(inflater, R.layout.ng_dish_record_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishRecordMenuBinding bind(@NonNull View view) {
        return (DishRecordMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_record_fragment);
    }
}
