/*
 * Gives a sell-out import settings screen typed access to five text views of one layout, plus a
 * slot for the fragment that drives it. Callers get an instance from inflate, for a new view tree,
 * or from bind, for a view already inflated from the same layout; both use the default binding
 * component. The fragment goes in through setFragment, which a concrete subclass must implement,
 * and comes back out through getFragment.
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
import com.sankuai.ngboss.mainfeature.dish.view.sellout.SelloutConfigFragment;

/**
 * Binding of ng_dish_sell_out_import_fragment, the sell-out import settings: double-name and category strategies, the target category and the two actions.
 */
public abstract class FragmentSellOutConfigBinding extends ViewDataBinding {
    @NonNull
    public final TextView doubleNameStrategyText;
    @NonNull
    public final TextView categoryStrategyText;
    @NonNull
    public final TextView targetCategoryText;
    @NonNull
    public final TextView selectDish;
    @NonNull
    public final TextView dishPageEntry;

    /**
     * Holds whatever setFragment last received, so getFragment returns null before the first call.
     */
    @Nullable
    protected SelloutConfigFragment mFragment;

    /**
     * Only stores the views; the base constructor records the component, the root and how many
     * local fields the binding observes.
     */
    protected FragmentSellOutConfigBinding(Object bindingComponent, View root, int localFieldCount, TextView doubleNameStrategyText, TextView categoryStrategyText, TextView targetCategoryText, TextView selectDish, TextView dishPageEntry) {
        super(bindingComponent, root, localFieldCount);
        this.doubleNameStrategyText = doubleNameStrategyText;
        this.categoryStrategyText = categoryStrategyText;
        this.targetCategoryText = targetCategoryText;
        this.selectDish = selectDish;
        this.dishPageEntry = dishPageEntry;
    }

    public abstract void setFragment(@Nullable SelloutConfigFragment fragment);

    @Nullable
    public SelloutConfigFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentSellOutConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_sell_out_import_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellOutConfigBinding bind(@NonNull View view) {
        // The layout id tells the library which binding to build for this view, so the cast holds
        // only for a view inflated from ng_dish_sell_out_import_fragment.
        return (FragmentSellOutConfigBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_sell_out_import_fragment);
    }
}
