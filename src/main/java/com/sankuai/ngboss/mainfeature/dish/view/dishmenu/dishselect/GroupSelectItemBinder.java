/*
 * Binds a category header row with a group action that selects or clears every selectable dish
 * under it through DishSelectAdapter.setItemCheckedFollowing. The label reads cancel when the
 * group is fully selected and select otherwise, and a click picks its direction by comparing the
 * current label with the select string.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.CategoryHeaderBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;

public class GroupSelectItemBinder extends CategoryHeaderBinder {

    private final DishSelectAdapter adapter;
    /**
     * While true, the cap-reached toast after a group tap is suppressed.
     */
    private boolean groupSelecting = false;

    public GroupSelectItemBinder(DishSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onBindViewHolder(final CategoryHeaderHolder holder, final DishCategoryHeaderVO data) {
        super.onBindViewHolder(holder, data);
        // INVISIBLE rather than GONE keeps the header's layout when the group has nothing
        // selectable.
        holder.binding.actionText.setVisibility(
                adapter.countSelectableBelow(holder.getAdapterPosition()) == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.binding.actionText.setText(adapter.isRangeFullySelected(holder.getAdapterPosition())
                ? ResourceUtils.getString(AppResources.StringRes.ng_dish_group_cancel_select)
                : ResourceUtils.getString(AppResources.StringRes.ng_dish_group_select));
        holder.binding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result means the cap left a row unselected, which is when the toast
                // appears.
                if (adapter.setItemCheckedFollowing(holder.getAdapterPosition(),
                        StringUtils.equalsIgnoreCase(holder.binding.actionText.getText()
                                .toString(), ResourceUtils.getString(AppResources.StringRes.ng_dish_group_select)))
                        && !groupSelecting) {
                    adapter.showMessage(adapter.getGroupSelectFailMsg());
                }
            }
        });
    }

    @Override
    protected final long getItemId(DishCategoryHeaderVO data) {
        return -1;
    }

    public void setGroupSelecting(boolean selecting) {
        groupSelecting = selecting;
    }
}
