/*
 * Adapter for the sort screen's list. setItems copies the dishes into the adapter's own list,
 * swapItems reorders that list, and getItems hands back that same list, so it reads the order
 * after all swaps. Rows reuse the dish menu item binding.
 */
package com.sankuai.ngboss.mainfeature.dish.sort;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.DishMenuItemBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dishes being sorted, one row each, in their current order.
 */
public class DishSortAdapter extends RecyclerView.Adapter<DishSortAdapter.ViewHolder> {
    private final List<DishItemVO> items = new ArrayList<>();

    public void setItems(List<DishItemVO> dishes) {
        items.clear();
        items.addAll(dishes);
        notifyDataSetChanged();
    }

    public List<DishItemVO> getItems() {
        return items;
    }

    /**
     * Exchanges two rows of the order, as a drag from one to the other does.
     */
    public void swapItems(int from, int to) {
        // An index outside the list leaves the order unchanged.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        // Only the data moves and no notify call is made here; for example, [A, B, C] with
        // swapItems(0, 2) becomes [C, B, A].
        Collections.swap(items, from, to);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DishMenuItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setDishItem(items.get(position));
        // Set on every bind because holders are reused; this list never shows the link icon.
        holder.binding.linkIcon.setVisibility(View.GONE);
        // Binds now rather than on the next frame, so a reused row doesn't show its old dish.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DishMenuItemBaseBinding binding;

        ViewHolder(DishMenuItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
