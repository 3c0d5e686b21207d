package com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.DishParameterBindingBase2;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodOrSideContentVO;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The head row of a cooking method or side page (DishMethodOrSideContentVO). Its taps go to the
 * page: the group row opens the group picker, the price row the price change types, the link row
 * the dish picker.
 */
public class DishLinkItemAdapter extends ItemViewBinder<DishMethodOrSideContentVO, DishLinkItemAdapter.ItemHolder> {

    public interface ItemActionListener {
        void onLinkAddClick(View v);

        void onAddClick(View v);

        void onItemClick(View v);
    }

    private ItemActionListener actionListener;

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    protected ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ItemHolder(DishParameterBindingBase2.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemHolder holder, @NonNull DishMethodOrSideContentVO item) {
        holder.binding.setParameters(item);
        holder.binding.setAdapter(this);
        holder.binding.executePendingBindings();
    }

    /** The group row. */
    public void onMenuItemClick(View view) {
        if (actionListener != null) {
            actionListener.onItemClick(view);
        }
    }

    /** The price change type row. */
    public void onPriceClick(View view) {
        if (actionListener != null) {
            actionListener.onAddClick(view);
        }
    }

    /** The link-dishes row. */
    public void onEditClick(View view) {
        if (actionListener != null) {
            actionListener.onLinkAddClick(view);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final DishParameterBindingBase2 binding;

        ItemHolder(DishParameterBindingBase2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
