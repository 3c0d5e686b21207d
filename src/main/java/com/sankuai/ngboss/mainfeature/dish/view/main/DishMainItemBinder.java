/*
 * Renders each DishMainItemData row. It inflates the row layout and binds the item through data
 * binding. It hides the description when the tips are empty. On click it passes the row's title to
 * the registered listener, which DishMainFragment uses as its dispatch key.
 */
package com.sankuai.ngboss.mainfeature.dish.view.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.AbstractDishMainItemBinding;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainItemData;

import me.drakeet.multitype.ItemViewBinder;

public class DishMainItemBinder extends ItemViewBinder {
    private DishItemClickListener<String> clickListener;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The holder always comes from createItemViewHolder, and DishMainFragment registers this
        // binder only for DishMainItemData, so both casts match what the adapter passes.
        bindItem((DishMainItemViewHolder) holder, (DishMainItemData) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createItemViewHolder(inflater, parent);
    }

    public void setClickListener(DishItemClickListener<String> clickListener) {
        this.clickListener = clickListener;
    }

    protected DishMainItemViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(AppResources.LayoutIds.ng_dish_main_item, parent, false);
        return new DishMainItemViewHolder(view);
    }

    protected void bindItem(DishMainItemViewHolder holder, DishMainItemData item) {
        holder.bind(item);
    }

    class DishMainItemViewHolder extends RecyclerView.ViewHolder {
        private AbstractDishMainItemBinding binding;

        public DishMainItemViewHolder(View itemView) {
            super(itemView);
            binding = AbstractDishMainItemBinding.bind(itemView);
        }

        public void bind(DishMainItemData item) {
            binding.setItem(item);
            // The listener is set on every bind, so a recycled view reports the title of the item
            // it now shows.
            itemView.setOnClickListener(v -> handleItemClick(item, v));
            // Empty tips, such as the group-buy row built with "", remove the description view
            // from layout instead of leaving a blank line.
            if(StringUtils.isEmpty(item.getTips())) {
                binding.descriptionText.setVisibility(View.GONE);
            } else {
                binding.descriptionText.setVisibility(View.VISIBLE);
            }
            // Applies pending binding changes now rather than on the next frame, so the row is
            // measured with its new content.
            binding.executePendingBindings();
        }

        private void handleItemClick(DishMainItemData item, View v) {
            // A click before any listener is set is ignored.
            if (clickListener != null) {
                clickListener.onItemClicked(item.getTitle());
            }
        }
    }
}
