/*
 * Wraps the multi-spec page layout. Six views come in through the constructor, three more names
 * are set to the same objects, and the price header is looked up by id. The page handler is the
 * one bindable variable, set through setSpecHandler or its setFragment alias.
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
import android.widget.ScrollView;
import android.widget.TextView;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;

/**
 * Binding for layout ng_dish_specs_fragment, the multi-spec page: the current dish, the spec rows and the
 * two action buttons. The price header over the rows is found by id.
 */
public abstract class DishSpecBaseBinding extends ViewDataBinding {
    public final LinearLayout descContainer;
    public final LinearLayout ngBottomButton;
    public final TextView ngCurrentDish;
    public final Button secondActionButton;
    public final Button firstActionButton;
    public final ScrollView specScroll;
    public final TextView dishNameText;
    public final LinearLayout specContainer;
    public final ScrollView scrollView;
    public final View priceHeader;
    /**
     * Null until one of the two setters runs.
     */
    @Bindable
    protected DishSpecHandler specHandler;

    protected DishSpecBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout descContainer,
            LinearLayout ngBottomButton,
            TextView ngCurrentDish,
            Button secondActionButton,
            Button firstActionButton,
            ScrollView specScroll) {
        super(bindingComponent, root, localFieldCount);
        this.descContainer = descContainer;
        this.ngBottomButton = ngBottomButton;
        this.ngCurrentDish = ngCurrentDish;
        this.secondActionButton = secondActionButton;
        this.firstActionButton = firstActionButton;
        this.specScroll = specScroll;
        // dishNameText, specContainer and scrollView are the same objects as ngCurrentDish,
        // descContainer and specScroll, so a change made through either name shows on one view.
        this.dishNameText = ngCurrentDish;
        this.specContainer = descContainer;
        this.scrollView = specScroll;
        // findViewById searches root's tree once, here; it gives null when no view has the
        // price_header id, so callers must check priceHeader before use.
        this.priceHeader = root.findViewById(R.id.price_header);
    }

    public abstract void setSpecHandler(DishSpecHandler specHandler);

    /**
     * Forwards to setSpecHandler, so both names update the single specHandler variable.
     */
    public void setFragment(DishSpecHandler fragment) {
        setSpecHandler(fragment);
    }

    public static DishSpecBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DishSpecBaseBinding>inflateInternal(inflater, AppResources.LayoutIds.ng_dish_specs_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
