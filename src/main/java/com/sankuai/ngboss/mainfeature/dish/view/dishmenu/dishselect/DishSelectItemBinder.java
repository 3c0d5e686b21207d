/*
 * Binds each dish row of the multi-select list with a checkbox whose checked and enabled states
 * are read from the shared DishSelectAdapter. A row tap goes through toggleItem, which asks the
 * adapter to flip the row and either mirrors the result in the checkbox or shows the adapter's
 * single-select failure toast. isItemEnabled also serves as the adapter's secondary checker,
 * judging a row by the data source's full permission, the current actionType and DishSelectHelper.
 * Item ids come from DishSelectHelper together with the data source.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import android.view.View;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectHelper;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishItemBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

/**
 * description: 商品多选
 */
public class DishSelectItemBinder extends DishItemBinder {

    private OnSelectionChangedListener listener;
    /**
     * When set, limits selection to rows whose data grants this permission type; the batch-delete
     * type is judged by canDelete alone.
     */
    private String actionType;
    private boolean permitted = true;
    private final DishSelectAdapter adapter;
    private final DishDataSource dishDataSource;

    public DishSelectItemBinder(DishSelectAdapter adapter, DishDataSource dishDataSource) {
        this.adapter = adapter;
        this.dishDataSource = dishDataSource;
    }

    @Override
    protected void onBindViewHolder(final DishItemHolder holder, DishItemVO data) {
        // Set before the base bind runs, so that bind already sees the flag.
        data.selectOrSearchMode = true;
        super.onBindViewHolder(holder, data);
        holder.itemView.setEnabled(true);
        if (StringUtils.isNotEmpty(actionType)) {
            permitted = data.hasPermission(actionType);
        }
        holder.itemView.setOnClickListener((view) -> this.toggleItem(holder, view));
        holder.binding.extraView.setVisibility(View.GONE);
        // Both states are recomputed on every bind, so notifying a row is enough to redraw its
        // checkbox.
        holder.binding.checkBox.setChecked(isItemChecked(holder.getAdapterPosition()));
        holder.binding.checkBox.setEnabled(isItemEnabled(holder.getAdapterPosition()));
        holder.binding.checkBox.setVisibility(View.VISIBLE);
        ELog.info("DishMenuSelectItemBinder", data.getName() + " " + data.getOperations());
    }

    /**
     * Requests the opposite of what the checkbox shows; the checkbox is toggled only when the
     * adapter reports the row reached that state. The selection listener fires whether or not the
     * request succeeded.
     */
    private void toggleItem(DishItemHolder holder, View view) {
        if (!isItemEnabled(holder.getAdapterPosition())) {
            return;
        }
        if (adapter.setItemChecked(holder.getAdapterPosition(), !holder.binding.checkBox.isChecked())) {
            holder.binding.checkBox.toggle();
        } else {
            adapter.showMessage(adapter.getSingleSelectFailMsg());
        }
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public final long getItemId(DishItemVO data) {
        return DishSelectHelper.INSTANCE.getItemId(data, dishDataSource);
    }

    private DishItemVO getItemAt(int itemPosition) {
        if (itemPosition >= getAdapter().getItemCount() || itemPosition < 0) {
            return null;
        }
        return (DishItemVO) (adapter.getItems())
                .get(itemPosition);
    }

    @Override
    public boolean isItemEnabled(int itemPosition) {
        // Full permission makes every position enabled, even one outside the list.
        if (dishDataSource.hasFullPermission()) {
            return true;
        }

        // Out-of-range positions give null and count as disabled.
        DishItemVO itemVO = getItemAt(itemPosition);
        if (itemVO == null) {
            return false;
        }
        //批量删除时只看是否可删除
        if (StringUtils.isNotEmpty(actionType) && actionType.equals(BatchPermission.BATCH_DELETE.getType())) {
            return itemVO.canDelete();
        }
        //有权限才能选择
        return DishSelectHelper.INSTANCE.isSelectable(itemVO, dishDataSource) && itemVO.hasPermission(actionType);
    }

    public boolean isItemChecked(int position) {
        return adapter.isSelected(position);
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangedListener {

        void onSelectionChanged();
    }
}
