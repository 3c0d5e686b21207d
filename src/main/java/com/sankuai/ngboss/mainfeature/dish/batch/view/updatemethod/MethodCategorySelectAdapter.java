/*
 * Shows a selectable list of cooking-method entries inside a MultiType RecyclerView adapter and
 * tracks which entries the user has ticked. A row click toggles its checkbox and adds the row's
 * object to selectedItems or removes it. Rows read that same list back when they bind, and each
 * change reports the new count to the registered listener. Callers can also add or remove whole
 * lists, which rebinds every row. With selectable on, rows whose price type is 30 are shown
 * disabled with no checkbox; with it off, every row counts as enabled.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.MenuBatchMethodSelectItemBinding;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 做法分类选择
 */

public class MethodCategorySelectAdapter extends ItemViewBinder {
    /**
     * Receives the selected count after each change; while it is null, changes still update
     * selectedItems but no count is reported.
     */
    private SelectItemChangeListener selectListener;
    /**
     * Entries are matched by equals() through contains and remove; add keeps duplicates, so adding
     * the same object twice through addSelectedItems counts it twice.
     */
    private List<DishMethodCategorySelectVO> selectedItems = new ArrayList<>();
    /**
     * Off by default, which makes isItemEnabled return true for every position without looking at
     * the item.
     */
    private boolean selectable = false;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((MethodViewHolder) holder, (DishMethodCategorySelectVO) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    protected MethodViewHolder createViewHolder(LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        View view =
                layoutInflater.inflate(R.layout.ng_dish_menu_batch_method_select_item,
                        viewGroup, false);
        return new MethodViewHolder(view);
    }

    protected void bindViewHolder(MethodViewHolder holder,
            DishMethodCategorySelectVO vo) {
        holder.bind(vo);
    }

    /**
     * The item comes from getItem, so an out-of-range position yields null and that row counts as
     * disabled while selectable is on.
     */
    public boolean isItemEnabled(int position) {
        if (!selectable) {
            return true;
        }
        DishMethodCategorySelectVO item = getItem(position);
        // 按重量计价（类型 30）的做法在此模式下不可选
        return item != null && item.getFlexiblePriceType() != 30;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * 设置选择数量监听器
     */
    public void setSelectItemChangeListener(SelectItemChangeListener listener) {
        this.selectListener = listener;
    }

    /**
     * 更新分类选择项
     *
     * @param item 分类vo
     * @param add  true：添加，false：移除
     */
    private void updateSelection(DishMethodCategorySelectVO item, boolean add) {
        if (add) {
            selectedItems.add(item);
        } else {
            // ArrayList.remove drops only the first equal entry, and only when one is present.
            selectedItems.remove(item);
        }
        notifySelectionChanged();
    }

    public List<DishMethodCategorySelectVO> getSelectedItems() {
        // Returns the live list rather than a copy, so changes a caller makes show up in later
        // binds and counts.
        return selectedItems;
    }

    public void addSelectedItems(List<DishMethodCategorySelectVO> addCategoryList) {
        if (addCategoryList == null) {
            return;
        }
        selectedItems.addAll(addCategoryList);
        // Rebinds every row so the checkboxes re-read selectedItems before the new count is
        // reported.
        getAdapter().notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void removeSelectedItems(List<DishMethodCategorySelectVO> removeList) {
        if (removeList == null) {
            return;
        }
        // removeAll drops every equal occurrence, unlike the single remove used on click.
        selectedItems.removeAll(removeList);
        getAdapter().notifyDataSetChanged();
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectListener != null) {
            selectListener.onSelectItemChange(selectedItems.size());
        }
    }

    class MethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MenuBatchMethodSelectItemBinding binding;

        MethodViewHolder(View itemView) {
            super(itemView);
            binding = MenuBatchMethodSelectItemBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The checkbox is toggled first and its new state decides the direction: an unticked
            // row becomes ticked and its item is appended, a ticked one is removed.
            binding.cbSelect.toggle();
            DishMethodCategorySelectVO item = getItem(getAdapterPosition());
            if (item != null) {
                updateSelection(item, binding.cbSelect.isChecked());
            }
        }

        public void bind(DishMethodCategorySelectVO item) {
            binding.tvMethodName.setText(item.getMethodName());
            // The tick comes from selectedItems rather than from the view, so a recycled row shows
            // the state of the item now bound to it.
            binding.cbSelect.setChecked(selectedItems.contains(item));

            // 是否可选中
            boolean enabled = isItemEnabled(getAdapterPosition());
            itemView.setEnabled(enabled);
            // GONE rather than INVISIBLE, so the layout closes the space the checkbox would take.
            binding.cbSelect.setVisibility(enabled ? View.VISIBLE : View.GONE);

            // A zero value clears the price text; type 30 shows a label string, a line break and
            // the signed price; any other type shows the signed price alone.
            if (item.getFlexiblePriceValue() == 0) {
                binding.tvPrice.setText("");
            } else if (item.getFlexiblePriceType() == 30) {
                binding.tvPrice.setText(
                        ResourceUtils.getString(R.string.ng_accord_weight) + "\n"
                                + NgPriceUtils.formatSigned(item.getFlexiblePriceValue()));
            } else {
                binding.tvPrice.setText(NgPriceUtils.formatSigned(item.getFlexiblePriceValue()));
            }
        }
    }

    /**
     * Guards against a stale or NO_POSITION (-1) index from a click or a bind by returning null
     * instead of reading outside the list.
     */
    public DishMethodCategorySelectVO getItem(int position) {
        if (position < 0 || position >= getAdapter().getItemCount()) {
            return null;
        }
        return (DishMethodCategorySelectVO) getAdapter().getItems().get(position);
    }

    public interface SelectItemChangeListener {
        void onSelectItemChange(int num);
    }
}
