/*
 * Binds one DishMainManagerItemVO into an AbstractDishMainManagerItemBinding and wires its two
 * layouts to two listeners that receive titles. A tap on manageLayout sends the item's left title
 * to the manager listener; a tap on recordLayout sends its right title to the record listener.
 * Both listeners may be absent, and taps are then ignored.
 */
package com.sankuai.ngboss.mainfeature.dish.view.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.AbstractDishMainManagerItemBinding;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainManagerItemVO;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the top row of the dish management home: a tap on the left half opens the dish library,
 * one on the right half the dish record; each listener gets that half's title.
 */
public class DishMainManagerItemBinder extends ItemViewBinder<DishMainManagerItemVO, DishMainManagerItemBinder.ViewHolder> {
    /**
     * May stay null; the record tap checks it when tapped, so it can be set after rows bind.
     */
    private DishItemClickListener<String> recordClickListener;
    /**
     * May stay null; the manage tap checks it when tapped, so it can be set after rows bind.
     */
    private DishItemClickListener<String> managerClickListener;

    public void setRecordClickListener(DishItemClickListener<String> recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    public void setManagerClickListener(DishItemClickListener<String> managerClickListener) {
        this.managerClickListener = managerClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(AbstractDishMainManagerItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DishMainManagerItemVO item) {
        holder.binding.setItem(item);
        // Captures this bind's item, so a recycled row sends the title of the item it now shows.
        holder.binding.manageLayout.setOnClickListener(v -> {
            if (managerClickListener != null) {
                managerClickListener.onItemClicked(item.getLeftTitle());
            }
        });
        // Same pattern as the manage side, with the right title and the record listener.
        holder.binding.recordLayout.setOnClickListener(v -> {
            if (recordClickListener != null) {
                recordClickListener.onItemClicked(item.getRightTitle());
            }
        });
        // Flushes the binding now so the recycled row shows this item's titles straight away.
        holder.binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AbstractDishMainManagerItemBinding binding;

        ViewHolder(AbstractDishMainManagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
