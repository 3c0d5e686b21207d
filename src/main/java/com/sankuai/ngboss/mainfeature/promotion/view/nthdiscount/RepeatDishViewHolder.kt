package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.support.v7.widget.RecyclerView
import android.view.View
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.databinding.NthDiscountSelectItemBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager

/**
 * Fills a repeat-dish header row from its item. isShowDescription controls the description block,
 * and each bind that shows it logs a view event, so rebinding the same row logs again. The
 * weight-version entry shows only when the description is visible and VersionManager has no
 * version URL for weighed special dishes.
 */
class RepeatDishViewHolder(val mBinder: NthDiscountSelectItemBinding) :
    RecyclerView.ViewHolder(mBinder.root) {
    fun bind(item: NthDiscountHeader) {
        mBinder.label.setText(item.title)
        val visibility = if (item.isShowDescription) View.VISIBLE else View.GONE
        mBinder.descLayout.visibility = visibility
        if (visibility == View.VISIBLE) {
            Statistics.logView("", "")
        }
        mBinder.weightVersion.visibility =
            if (item.isShowDescription &&
                !VersionManager
                    .instance
                    .hasVersionUrl(VersionFeature.PROMOTION_SPECIAL_DISH_WEIGHT)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
