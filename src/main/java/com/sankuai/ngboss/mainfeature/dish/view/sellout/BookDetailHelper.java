/*
 * Shows a titled page whose whole body is one padded TextView holding the sell-out rules text;
 * nothing is loaded.
 */
package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import android.arch.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;

/**
 * The rules of the sell-out import, opened from its settings page.
 */
public class BookDetailHelper extends BaseStateFragment {

    @Override
    protected BaseViewModel obtainViewModel() {
        // The base fragment needs a view model even though this page has no data, so a plain
        // StateViewModel scoped to this fragment is used.
        return ViewModelProviders.of(this).get(StateViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_a_sell_out_rule));
        TextView rules = new TextView(inflater.getContext());
        // 16dp in pixels for all four sides: density 3.0 gives 48 px, and the int cast truncates
        // fractions.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        rules.setPadding(padding, padding, padding, padding);
        rules.setText(R.string.ng_dish_a_sell_out_rule_text);
        return rules;
    }
}
