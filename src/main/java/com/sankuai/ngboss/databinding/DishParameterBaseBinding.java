/*
 * Base binding for a dish parameter row: a subclass supplies the five row views and implements the
 * two abstract setters, while this class adds aliases so callers can use the item and
 * onClickListener names. The static helpers inflate or bind the related item layout through the
 * default component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;

/**
 * Binding for layout ng_dish_related_item: a dish-parameter row with its name, content line and
 * label chips; the whole row takes the click listener.
 */
public abstract class DishParameterBaseBinding extends ViewDataBinding {
    public final LinearLayout rowContainer;
    public final LinearLayout labelContainer;
    public final TextView nameView;
    public final TextView contentView;
    public final ImageView rightArrow;
    /**
     * Both fields start null and are written only by subclass setters; getParameter and getItem
     * read the same field.
     */
    @Nullable
    protected DishCategoryNode parameter;
    @Nullable
    protected View.OnClickListener clickListener;

    protected DishParameterBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rowContainer,
            LinearLayout labelContainer, TextView nameView, TextView contentView, ImageView rightArrow) {
        super(bindingComponent, root, localFieldCount);
        this.rowContainer = rowContainer;
        this.labelContainer = labelContainer;
        this.nameView = nameView;
        this.contentView = contentView;
        this.rightArrow = rightArrow;
    }

    public abstract void setParameter(@Nullable DishCategoryNode parameter);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public DishCategoryNode getParameter() {
        return parameter;
    }

    /**
     * The parameter shown, under the name the label list binder gives it.
     */
    @Nullable
    public DishCategoryNode getItem() {
        return parameter;
    }

    public void setItem(@Nullable DishCategoryNode item) {
        // Routes to the abstract setParameter, so whatever dirty-marking and rebind the subclass
        // does also happens under this name.
        setParameter(item);
    }

    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // Same routing for the listener: it ends in the subclass's setClickListener, with null
        // passed through unchanged.
        setClickListener(listener);
    }

    @NonNull
    public static DishParameterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding generated for this layout, and the return
        // type relies on it being a subclass of this base.
        return DataBindingUtil.inflate(inflater, R.layout.ng_dish_related_item, parent, attachToParent);
    }

    @NonNull
    public static DishParameterBaseBinding bind(@NonNull View view) {
        return (DishParameterBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_related_item);
    }
}
