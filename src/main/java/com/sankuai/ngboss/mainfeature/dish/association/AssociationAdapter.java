/*
 * Shows a list of association names as tappable rows. The adapter's list is a private copy that
 * setItems fills and onBindViewHolder reads by position. Each row is an ItemViewHolder, which gets
 * its background and click handling when it is created. A tap passes the row's displayed name to
 * the listener, if one is set.
 */
package com.sankuai.ngboss.mainfeature.dish.association;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.DishNameBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The list starts empty and is never null, so getItemCount and bindItem can use it without checks.
 */
public class AssociationAdapter extends RecyclerView.Adapter {
    private List<String> items = new ArrayList<>();
    private DishItemClickListener<String> itemClickListener;
    /**
     * Read only when a holder is constructed, so changing it affects rows created afterwards, not
     * rows already on screen.
     */
    public int itemBackground = R.drawable.ng_dish_association_item_bg;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * A null argument leaves the current items in place; otherwise the contents are copied into
     * the adapter's own list. No change notification is sent here, so the RecyclerView updates
     * only when the caller triggers one.
     */
    public void setItems(List<String> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ng_dish_association_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Positions outside the list leave the holder showing whatever it was last bound to.
        if (position < 0 || position >= items.size()) {
            return;
        }
        String item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setItemClickListener(DishItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the live backing list, so changes made by callers change what the adapter shows.
     */
    public List<String> getItems() {
        return items;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private DishNameBaseBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DishNameBaseBinding.bind(itemView);
            binding.getRoot().setBackground(ResourceUtils.getDrawable(itemBackground));

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Reports the text currently shown in the row rather than reading the list
                        // by position, so it stays correct after the list has been replaced.
                        itemClickListener.onItemClicked(binding.nameText.getText().toString());
                    }
                }
            });
        }

        public void bind(String name) {
            binding.setDishName(name);
        }
    }
}
