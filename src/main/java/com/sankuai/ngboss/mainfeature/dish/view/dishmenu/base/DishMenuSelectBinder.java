/*
 * Binds a DishItemVO to the row's data-binding layout and shows its divider. Selection rules are
 * exposed as position checks that subclasses override; isItemEnabled follows isSelectable unless
 * it is overridden itself.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.NgDishMenuSelectItemBinding;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A dish row of the dish pickers: name, spec and price, with a check box that the selecting
 * subclasses show. Every row is selectable here; subclasses narrow that.
 */
public class DishMenuSelectBinder extends ItemViewBinder<DishItemVO, DishMenuSelectBinder.DishItemHolder> {

    @NonNull
    @Override
    protected DishItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DishItemHolder(NgDishMenuSelectItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull DishItemHolder holder, @NonNull DishItemVO item) {
        // All binding goes through bindItem, so a subclass overrides bindItem to add its own parts
        // of the row.
        bindItem(holder, item);
    }

    protected void bindItem(DishItemHolder holder, DishItemVO dish) {
        holder.binding.setItem(dish);
        // Set on every bind, so a recycled row never keeps a hidden divider.
        holder.binding.divider.setVisibility(View.VISIBLE);
    }

    public boolean isSelectable(int position) {
        // The base binder accepts every position and does not read position.
        return true;
    }

    public boolean isItemEnabled(int position) {
        return isSelectable(position);
    }

    public static class DishItemHolder extends RecyclerView.ViewHolder {
        public final NgDishMenuSelectItemBinding binding;

        public DishItemHolder(NgDishMenuSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
