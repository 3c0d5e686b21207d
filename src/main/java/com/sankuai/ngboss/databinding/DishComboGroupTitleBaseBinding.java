/*
 * Declares the view handles and bound values for a combo group's title row and leaves how the
 * values reach the views to a subclass. The constructor receives each child view already looked up
 * and keeps it in a final public field, so callers reach views directly instead of searching the
 * tree. The group and its checked state are set through abstract setters and read back through
 * plain getters over the protected fields. inflate and bind return this abstract type, and
 * DataBindingUtil picks the concrete class from the layout id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;

/**
 * Binding of ng_dish_combo_group_title_item: a combo group's title row with name, count, percent,
 * sale status, edit link and error hint.
 */
public abstract class DishComboGroupTitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorHintText;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView errorHintIcon;
    @NonNull
    public final LinearLayout groupNameLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout saleStatusLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView nameText;

    @Nullable
    protected DishComboGroupTO mGroup;
    /**
     * A boxed Boolean, so null is a third state apart from false; nothing here maps it to a
     * primitive.
     */
    @Nullable
    protected Boolean mChecked;

    /**
     * localFieldCount tells the superclass how many observable slots to reserve for change
     * listeners.
     */
    protected DishComboGroupTitleBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView errorHintText, View dividerLine, ImageView errorHintIcon, LinearLayout groupNameLayout,
            RelativeLayout titleLayout, RelativeLayout saleStatusLayout, TextView countText, TextView editText,
            TextView percentText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.errorHintText = errorHintText;
        this.dividerLine = dividerLine;
        this.errorHintIcon = errorHintIcon;
        this.groupNameLayout = groupNameLayout;
        this.titleLayout = titleLayout;
        this.saleStatusLayout = saleStatusLayout;
        this.countText = countText;
        this.editText = editText;
        this.percentText = percentText;
        this.nameText = nameText;
    }

    /**
     * Abstract: only the subclass decides whether the group lands in mGroup and which views
     * refresh.
     */
    public abstract void setGroup(@Nullable DishComboGroupTO group);

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public DishComboGroupTO getGroup() {
        // Returns the field as it stands, null until something assigns it. It mirrors setGroup
        // only if the subclass stores the value there.
        return mGroup;
    }

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static DishComboGroupTitleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's meaning: with true the row is added to root at
        // once, with false root only supplies layout params.
        return inflateInternal(inflater, R.layout.ng_dish_combo_group_title_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishComboGroupTitleBaseBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the cast holds because the layout id
        // chooses this binding type.
        return (DishComboGroupTitleBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_combo_group_title_item);
    }
}
