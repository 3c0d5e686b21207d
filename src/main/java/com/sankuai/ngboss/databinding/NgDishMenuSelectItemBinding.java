/*
 * A plain view holder for a dish row, without the data binding runtime. inflate builds the row,
 * and the constructor looks up the five views once by id. setItem keeps the dish and writes its
 * name and price at once. getItem returns the last dish given, or null.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

/**
 * View binding of ng_dish_menu_select_item, a dish row of the dish pickers: the check box, name,
 * price, an extra text and the divider, with the dish it shows.
 */
public final class NgDishMenuSelectItemBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final View divider;
    /**
     * Null until setItem is first called, and again after setItem(null).
     */
    @Nullable
    private DishItemVO item;

    private NgDishMenuSelectItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        checkBox = rootView.findViewById(R.id.check_box);
        nameView = rootView.findViewById(R.id.name_view);
        priceView = rootView.findViewById(R.id.price_view);
        extraView = rootView.findViewById(R.id.extra_view);
        divider = rootView.findViewById(R.id.divider);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public DishItemVO getItem() {
        return item;
    }

    /**
     * Shows the dish's name (with its spec, if any) and price.
     */
    public void setItem(@Nullable DishItemVO item) {
        this.item = item;
        // A null dish blanks only the name and price; the check box, extra text and divider keep
        // their current state.
        if (item == null) {
            nameView.setText(null);
            priceView.setText(null);
            return;
        }
        String specName = item.specName;
        // For example, name "Rice" with spec "Large" shows "Rice(Large)"; a null or empty spec
        // shows "Rice" alone.
        nameView.setText(specName == null || specName.isEmpty() ? item.name : item.name + "(" + specName + ")");
        // showPrice is shown as given, with no formatting here.
        priceView.setText(item.showPrice);
    }

    @NonNull
    public static NgDishMenuSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the row itself, still using
        // the parent's layout params; attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.ng_dish_menu_select_item, parent, false);
        // Attaching is skipped when parent is null, even if attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NgDishMenuSelectItemBinding(root);
    }
}
