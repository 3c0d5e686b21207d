/*
 * Binds combo groups into title rows for a multitype list. Each bind sets the group and a checked
 * flag computed from priceType, then wires a tap on the row to the group listener.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.DishComboGroupTitleBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SkuPriceMode;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The title row of a combo group in the group list: its name, counts and price share. With
 * automatic pricing the share is not shown. A tap on the row opens the group.
 */
public class ComboGroupViewBinder extends ItemViewBinder<DishComboGroupTO, ComboGroupViewBinder.GroupViewHolder> {
    /**
     * Defaults to automatic pricing, so rows bound before setPriceType is called get checked set
     * to true.
     */
    private int priceType = SkuPriceMode.AUTO_PRICE.getValue();
    private OnGroupClickListener onGroupClickListener;

    /**
     * Only rows bound after this call see the new mode. Rows already shown keep their flag until
     * the adapter rebinds them.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    @NonNull
    @Override
    protected GroupViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupViewHolder(DishComboGroupTitleBaseBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull GroupViewHolder holder, @NonNull DishComboGroupTO group) {
        holder.binding.setGroup(group);
        holder.binding.setChecked(priceType == SkuPriceMode.AUTO_PRICE.getValue());
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous group.
        holder.binding.executePendingBindings();
        // The listener is set again on every bind, so a recycled holder reports its current group.
        // The field is read on each tap, so a listener set after binding still works; with no
        // listener, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onGroupClickListener != null) {
                onGroupClickListener.onGroupClick(group);
            }
        });
    }

    public interface OnGroupClickListener {
        void onGroupClick(DishComboGroupTO group);
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final DishComboGroupTitleBaseBinding binding;

        GroupViewHolder(DishComboGroupTitleBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
