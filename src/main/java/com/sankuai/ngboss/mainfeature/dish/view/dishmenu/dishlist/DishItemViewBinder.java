/*
 * Binds dish rows of a multitype list from a DishMenuItemBaseBinding layout. Each bind stamps this
 * binder's search flag onto the DishItemVO, hands the item to the binding and wires two taps: the
 * whole row goes to the dish click listener, the image to the icon listener. The row listener is
 * looked up when the tap happens, but whether the image gets a listener at all is decided at bind
 * time, so the icon listener must be set before rows bind.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.databinding.DishMenuItemBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A dish row of the dish library and the dish search: image, name and price. A tap on the row
 * opens the dish; a tap on the image (dish library only) changes the dish's picture.
 */
public class DishItemViewBinder extends ItemViewBinder<DishItemVO, DishItemViewBinder.ViewHolder> {
    /**
     * Fixed for the life of the binder; each bind copies it onto the row's item, and when true it
     * leaves the image without a tap handler.
     */
    private final boolean searchMode;
    private DishItemClickListener<DishItemVO> onDishClickListener;
    private OnIconClickListener onIconClickListener;

    public interface OnIconClickListener {
        void onIconClick(DishItemVO dish, ImageView imageView);
    }

    public DishItemViewBinder(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * The search names this setOnItemClick, the dish library setOnDishClickListener.
     */
    public void setOnDishClickListener(DishItemClickListener<DishItemVO> listener) {
        this.onDishClickListener = listener;
    }

    public void setOnItemClick(DishItemClickListener<DishItemVO> listener) {
        setOnDishClickListener(listener);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.onIconClickListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(DishMenuItemBaseBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DishItemVO dish) {
        // Writes the mode onto the item object itself, so the binding sees it; the flag stays on
        // that item after the row is recycled.
        dish.selectOrSearchMode = searchMode;
        holder.binding.setDishItem(dish);
        // The listener field is checked at tap time, so a listener set after binding still
        // receives row taps, and a null one makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onDishClickListener != null) {
                onDishClickListener.onItemClicked(dish);
            }
        });
        // Chosen at bind time: in search mode, or while no icon listener is set, the image's
        // handler is cleared to null. A listener set later reaches the image only when the row
        // binds again. The ImageView goes with the dish so the caller can update that exact view.
        holder.binding.dishImage.setOnClickListener(searchMode || onIconClickListener == null ? null
                : v -> onIconClickListener.onIconClick(dish, holder.binding.dishImage));
        // Flushes the binding now, so a recycled row shows this dish at once rather than the
        // previous dish until the next frame.
        holder.binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DishMenuItemBaseBinding binding;

        ViewHolder(DishMenuItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
