/*
 * Binds each ComboSkuItem of a multitype list to an inflated status row. The data binding gets the
 * item's sku, and DishComboSkuAdapter2.bindLabels fills the label view from the same sku. The
 * holder keeps its binding, so each bind reuses the views inflated once in onCreateViewHolder.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.DishComboSkuStatusBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboSkuItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A read-only dish row of an optional combo group in the group list, with its labels (weighed,
 * sale status, default, required).
 */
public class ComboSkuViewBinder extends ItemViewBinder<ComboSkuItem, ComboSkuViewBinder.SkuViewHolder> {

    @NonNull
    @Override
    protected SkuViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new SkuViewHolder(DishComboSkuStatusBaseBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SkuViewHolder holder, @NonNull ComboSkuItem item) {
        holder.binding.setSku(item.getSku());
        DishComboSkuAdapter2.bindLabels(holder.binding.statusLabelsView, item.getSku());
        // Applies the new sku at once, so a recycled row never shows the previous sku.
        holder.binding.executePendingBindings();
    }

    static class SkuViewHolder extends RecyclerView.ViewHolder {
        final DishComboSkuStatusBaseBinding binding;

        SkuViewHolder(DishComboSkuStatusBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
