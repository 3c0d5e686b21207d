/*
 * Shows one row per dish from the arguments, each with a default switch and a required switch.
 * Each click writes straight to the DishComboSkuTO behind the row, so confirming copies nothing
 * back. Turning a dish default first asks canAddDefault, which counts the defaults across the
 * whole list and compares them with amount.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupSetItemBindingBase;
import com.sankuai.ngboss.databinding.DishComboOptionalSetFragmentBindingBase;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets which dishes of an optional group are chosen by default and which are required. The list
 * ("combo_group_sku_to_list") is the group page's own, so the switches change it in place; no
 * more dishes than the group's pick count ("combo_group_sku_amount") may be default.
 */
public class DishComboOptionalSetFragment extends BaseStateFragment<BaseViewModel> {
    private DishComboOptionalSetFragmentBindingBase binding;
    /**
     * Stays empty when the arguments lack the list, which gives a page with no rows.
     */
    private List<DishComboSkuTO> skus = new ArrayList<>();
    private int amount;

    @Override
    protected BaseViewModel obtainViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_combo_optional_set));
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<DishComboSkuTO> given = args.getParcelableArrayList("combo_group_sku_to_list");
            if (given != null) {
                skus = given;
            }
            // A missing pick count leaves amount at 0, which canAddDefault treats as no limit.
            amount = args.getInt("combo_group_sku_amount", 0);
        }
        binding = DishComboOptionalSetFragmentBindingBase.inflate(inflater, container, false);
        // The layout reaches onOperationClick through this handler variable.
        binding.setHandler(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new SetAdapter());
        return binding.getRoot();
    }

    /** The confirm button. */
    public void onOperationClick() {
        // Only closes the page, because the switches have already changed the shared list.
        finishPage();
    }

    /**
     * Whether one more dish may be made default: always when the group sets no pick count.
     */
    boolean canAddDefault() {
        if (amount <= 0) {
            return true;
        }
        // Counts all current defaults. For example, with amount 2 and two defaults, 2 < 2 is
        // false, so a third default is refused.
        int defaults = 0;
        for (DishComboSkuTO sku : skus) {
            if (sku.getDefaultSkuBoolean()) {
                defaults++;
            }
        }
        return defaults < amount;
    }

    private class SetAdapter extends RecyclerView.Adapter<SetHolder> {
        @Override
        public SetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SetHolder(DishComboOptionalGroupSetItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(SetHolder holder, int position) {
            DishComboSkuTO sku = skus.get(position);
            holder.binding.setItem(sku);
            // Sets the checked state from the model on every bind, since a recycled row may still
            // show the previous dish's switches.
            holder.binding.defaultSkuButton.setChecked(sku.getDefaultSkuBoolean());
            holder.binding.requiredSkuButton.setChecked(sku.getRequiredSkuBoolean());
            // The listener is replaced on each bind, so it always refers to this row's sku.
            holder.binding.defaultSkuButton.setOnClickListener(v -> {
                // The button has already toggled itself when its click listener runs, so isChecked
                // gives the new state.
                boolean checked = holder.binding.defaultSkuButton.isChecked();
                // Only switching on a dish that is not yet default is limited; unchecking always
                // passes.
                if (checked && !sku.getDefaultSkuBoolean() && !canAddDefault()) {
                    // Reverts the toggle so that the switch matches the unchanged model.
                    holder.binding.defaultSkuButton.setChecked(false);
                    showToast(getString(R.string.ng_dish_combo_default_over_amount, amount));
                    return;
                }
                sku.setDefaultSkuBoolean(checked);
            });
            // The required switch has no limit and is written straight to the sku.
            holder.binding.requiredSkuButton.setOnClickListener(v -> sku.setRequiredSkuBoolean(holder.binding.requiredSkuButton.isChecked()));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return skus.size();
        }
    }

    private static class SetHolder extends RecyclerView.ViewHolder {
        final DishComboOptionalGroupSetItemBindingBase binding;

        SetHolder(DishComboOptionalGroupSetItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
