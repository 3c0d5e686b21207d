/*
 * Renders each search result row with a checkbox and toggles that dish's selection when the row is
 * tapped, up to the inherited maximum count. At bind time the checkbox takes its checked state
 * from the shared selectedIds set and its enabled state from isSelectable. On tap the handler
 * checks selectability again, adds or removes the id in selectedIds, shows the failure message
 * when the set is full, and then notifies the change listener. Selectability depends on
 * operateType: the batch-delete code uses the item's own delete flag, and any other value combines
 * DishSelectHelper.canSelect with the item's permission for that type.
 */
package com.sankuai.ngboss.mainfeature.dish.dishselectsearch;

import android.view.View;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectHelper;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuSelectBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

public class DishSearchSelectAdapter extends DishSearchSelectBaseAdapter {

    public DishSearchSelectAdapter(DishDataSource dishModel, int maxCount, String failMessage,
                                   DishSearchCallback toaster) {
        super(dishModel, maxCount, failMessage, toaster);
    }

    @Override
    protected void bindItem(final DishMenuSelectBinder.DishItemHolder holder, final DishItemVO dish) {
        super.bindItem(holder, dish);
        holder.binding.divider.setVisibility(View.GONE);
        holder.binding.checkBox.setChecked(isSelected(dish));
        // Disabling only affects the checkbox, and the click listener sits on the whole row, so
        // the handler must repeat this check itself.
        holder.binding.checkBox.setEnabled(isSelectable(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched by the holder's position at click time, so a recycled or
                // removed row whose position is -1 or out of range gets null and the tap is
                // ignored.
                DishItemVO item = getItem(holder.getAdapterPosition());
                if (null == item) {
                    return;
                }

                if (!isSelectable(holder.getAdapterPosition())) {
                    return;
                }

                // The key is the SPU or SKU id, chosen in getItemId, so it matches the ids stored
                // at bind time and through addSelected.
                long itemId = getItemId(item);
                // The checkbox state was synced from selectedIds in bindItem, so it reflects
                // whether itemId is currently stored.
                if (holder.binding.checkBox.isChecked()) {
                    holder.binding.checkBox.setChecked(false);
                    selectedIds.remove(itemId);
                } else {
                    // 未超过最大选择数量时选中，否则提示错误信息
                    if (selectedIds.size() < maxCount) {
                        holder.binding.checkBox.setChecked(true);
                        selectedIds.add(itemId);
                    } else {
                        // For example, with maxCount 3 and three ids already stored, a fourth tap
                        // leaves the box unchecked and shows the message.
                        toaster.showToast(getFailMessage());
                    }
                }
                // The listener also fires when the limit blocked the add, and it then reports
                // false; it receives the dish captured at bind time, not the re-read item.
                if (null != changeListener) {
                    changeListener.OnDishChange(dish, selectedIds.contains(itemId));
                }

            }
        });

    }

    @Override
    public boolean isSelectable(int position) {
        DishItemVO item = getItem(position);
        if (null == item) {
            return false;
        }
        // A null or empty operateType skips the delete rule and falls to the general rule below.
        if (StringUtils.isNotEmpty(operateType) && operateType.equals(BatchPermission.BATCH_DELETE.getCode())) {
            return item.canDelete();
        } else {
            return DishSelectHelper.canSelect(item, dishModel) && item.hasPermission(operateType);
        }

    }
}
