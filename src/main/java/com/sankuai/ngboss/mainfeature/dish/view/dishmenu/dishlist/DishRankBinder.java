/*
 * Binds a category header row and adds a rank action to it, shown only when the category holds
 * more than one dish and the rank title has not been turned off through setRankTitleEnabled. A tap
 * on the action does nothing unless PermissionManager grants permission 10019; otherwise it
 * reports a statistics event and passes the header to onItemClickListener.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.CategoryHeaderBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

public class DishRankBinder extends CategoryHeaderBinder {

    /**
     * Defaults to true; setting it to false hides the action on later binds, even for categories
     * with several dishes.
     */
    private boolean rankTitleEnabled = true;

    @Override
    protected void onBindViewHolder(CategoryHeaderHolder holder, final DishCategoryHeaderVO header) {
        super.onBindViewHolder(holder, header);
        //排行只有两个及以上才显示
        if (header.getDishCount() > 1 && rankTitleEnabled) {
            holder.binding.actionText.setVisibility(View.VISIBLE);
            holder.binding.actionText.setText(ResourceUtils.getString(AppResources.StringRes.ng_dish_rank_title));
        } else {
            holder.binding.actionText.setVisibility(View.GONE);
        }
        // The listener is attached even when the text is GONE, but a GONE view takes no taps, so
        // it only fires on headers where the action is visible.
        holder.binding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionManager.getInstance().hasPermission(10019)) {
                    return;
                }
                Statistics2.reportEvent("b_eco_ng010357_mc", "c_eco_ng010115");
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(header);
                }
            }
        });
    }

    public void setRankTitleEnabled(boolean rankTitleEnabled) {
        this.rankTitleEnabled = rankTitleEnabled;
    }
}
