/*
 * Renders the applicable-scope section of an order discount rule and relays the user's choices to
 * one ApplicableScopeCallback. Each bound row shows the dish-type labels with the one at
 * item.dishType selected, and it opens a scope wheel when its line is tapped; the wheel's listener
 * reports back through onScopeChosen. The wheel dialog lives on the adapter rather than on a
 * holder, so every row shares it. The holder's helpers use VersionManager to decide whether the
 * partial-dish scope is locked, and they can open the upgrade page.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.DishSelectViewBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.ApplicableScopeEnum
import com.sankuai.ngboss.mainfeature.promotion.model.DishTypeEnum
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import me.drakeet.multitype.ItemViewBinder

class ApplicableScopeAdapter(private val context: BaseActivity) : ItemViewBinder<OrderDiscountRuleItem, ApplicableScopeAdapter.ApplicableScopeViewHolder>() {
    /**
     * Built once in DishTypeEnum declaration order, so a label's position matches its enum
     * ordinal.
     */
    private val labels: List<String> = DishTypeEnum.values().map { it.desc }
    private var callback: ApplicableScopeCallback? = null
    /**
     * Created by the first showScopeDialog call and reused afterwards, so its selected index comes
     * from the item that first opened it.
     */
    private var wheelDialog: WheelDialog<ApplicableScopeEnum>? = null

    interface ApplicableScopeCallback {
        fun onScopeSelected()
        fun onLabelSelected(seletedPosition: Int)
        fun onLabelRemoved(removePosition: Int)
    }

    fun setCallback(callback: ApplicableScopeCallback): ApplicableScopeAdapter {
        this.callback = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ApplicableScopeViewHolder {
        val binding = DishSelectViewBinding.inflate(inflater, parent, false)
        return ApplicableScopeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApplicableScopeViewHolder, item: OrderDiscountRuleItem) {
        holder.bind(item)
    }

    fun getContext(): BaseActivity {
        return context
    }

    /** The scope wheel's choice, handed on as the selected label's position. */
    fun onScopeChosen(scope: ApplicableScopeEnum) {
        callback?.onLabelSelected(scope.ordinal)
    }


    inner class ApplicableScopeViewHolder(private val mBinding: DishSelectViewBinding): RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.imageView.setOnClickListener {
                context.showDialog("如选择“指定类别”，后期分类中增加菜品自动适用当前活动",
                        ResourceUtils.getString(AppResources.StringRes.ng_i_know), null)
            }
            // Tapping a label is reported as the removal of that label's position, not as a
            // selection.
            mBinding.labelsView.setOnLabelClickListener { label, data, position ->
                callback?.onLabelRemoved(position)
            }
            // Hands this holder to the layout as its promotionHandler variable.
            mBinding.setPromotionHandler(this)
        }
        fun bind(item: OrderDiscountRuleItem) {
            mBinding.item = item
            mBinding.lineView.setOnClickListener {
                showScopeDialog(item)
            }
            mBinding.titleView.setOnClickListener {
                callback?.onScopeSelected()
            }
            mBinding.labelsView.setLabels(labels)
            // A null dishType falls back to position 0, the first label.
            mBinding.labelsView.setSelects(item.dishType ?: 0)
            mBinding.executePendingBindings()
        }

        private fun showScopeDialog(item: OrderDiscountRuleItem) {
            if (wheelDialog == null) {
                wheelDialog = WheelDialog(context)
                val adapter = ScopeWheelAdapter()
                wheelDialog?.setSelectedIndex(item.scopeIndex)
                wheelDialog?.setAdapter(adapter, false, 0)
                wheelDialog?.setListener(ApplicableScopeWheelListener(this@ApplicableScopeAdapter))
            }
            // Repeated taps while the wheel is open do not show it a second time.
            wheelDialog?.takeIf { !it.isShowing() }?.show()
        }

        /**
         * True only for the partially-applicable-dishes scope, and only when the
         * PROMOTION_DISH_SCOPE feature has no version URL.
         */
        fun isPartialScope(item: OrderDiscountRuleItem): Boolean {
            return item.scopeType == ApplicableScopeEnum.PARTIALLY_APPLICABLE_DISHES.value &&
                    isVersionLocked(VersionFeature.PROMOTION_DISH_SCOPE)
        }

        fun isVersionLocked(versionEnum: VersionFeature): Boolean {
            return !VersionManager.instance.hasVersionUrl(versionEnum)
        }

        fun showVersionUpgrade(versionEnum: VersionFeature) {
            // The cast needs the hosting BaseActivity to also be a PageHost; otherwise it throws
            // ClassCastException.
            VersionManager.instance.openVersionUrl(context as PageHost, versionEnum)
        }
    }
}
