package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.databinding.CategorySelectItemBinding;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The header row of a category in a dish list: the category's title. Its action text is hidden
 * here; subclasses show it (sort, select all) and report a tap to onItemClickListener.
 */
public class CategoryHeaderBinder extends ItemViewBinder<DishCategoryHeaderVO, CategoryHeaderBinder.CategoryHeaderHolder> {

    protected DishItemClickListener<DishCategoryHeaderVO> onItemClickListener;

    public void setOnItemClickListener(DishItemClickListener<DishCategoryHeaderVO> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The action of the dish library's header is sorting the category.
     */
    public void setOnSortClickListener(DishItemClickListener<DishCategoryHeaderVO> listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    protected CategoryHeaderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CategoryHeaderHolder(CategorySelectItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CategoryHeaderHolder holder, @NonNull DishCategoryHeaderVO header) {
        holder.item = header;
        holder.binding.nameView.setText(header.getTitle());
        holder.binding.checkBox.setVisibility(View.GONE);
        holder.binding.arrowIcon.setVisibility(View.GONE);
        holder.binding.actionText.setVisibility(View.GONE);
    }

    public static class CategoryHeaderHolder extends RecyclerView.ViewHolder {
        public final CategorySelectItemBinding binding;
        /**
         * The header last bound to this row; the dish menus read its category while scrolling.
         */
        public DishCategoryHeaderVO item;

        public CategoryHeaderHolder(CategorySelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
