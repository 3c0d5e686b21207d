/*
 * Renders a PurchaseLimitTO as an editable purchase-limit row in a MultiType list and passes the
 * row's user actions to listeners stored on the binder. The constructor flag decides whether the
 * limit area and divider are shown. bindItem sets the item on the binding, picks a label from the
 * item's buy-free type, and wires the setting view, label group and question icon to private
 * holder handlers. Each handler looks up the binder's current listener through a getter and calls
 * it if one is set.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.widget

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.databinding.PurchaseLimitItemBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.promotion.model.BuyFreeType
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO

class PurchaseLimitBinder(show: Boolean) : me.drakeet.multitype.ItemViewBinder<PurchaseLimitTO, PurchaseLimitBinder.PurchaseLimitViewHolder>() {
    /**
     * Only the holder's init reads this value, so it takes effect for each row once, when the row
     * is created.
     */
    private var showLimit: Boolean = show

    init {
        this.showLimit = show
    }

    /**
     * These are read through the getters at click time, so a listener set or replaced after rows
     * are bound still receives later events.
     */
    private var onFirstClick: (() -> Unit)? = null
    private var onSecondClick: (() -> Unit)? = null
    private var onSelectChange: ((Int) -> Unit)? = null
    private var onVersionChange: ((VersionFeature) -> Unit)? = null

    override fun onBindViewHolder(holder: PurchaseLimitViewHolder, item: PurchaseLimitTO) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseLimitViewHolder {
        val binding = PurchaseLimitItemBinding.inflate(inflater, parent, false)
        return PurchaseLimitViewHolder(binding)
    }

    fun isShowLimit(): Boolean {
        return showLimit
    }

    fun setOnFirstClick(listener: (() -> Unit)?) {
        onFirstClick = listener
    }

    fun getOnFirstClick(): (() -> Unit)? {
        return onFirstClick
    }

    fun setOnVersionChange(listener: ((VersionFeature) -> Unit)?) {
        onVersionChange = listener
    }

    fun getOnVersionChange(): ((VersionFeature) -> Unit)? {
        return onVersionChange
    }

    fun setOnSelectChange(listener: ((Int) -> Unit)?) {
        onSelectChange = listener
    }

    fun getOnSelectChange(): ((Int) -> Unit)? {
        return onSelectChange
    }

    fun setOnSecondClick(listener: (() -> Unit)?) {
        onSecondClick = listener
    }

    fun getOnSecondClick(): (() -> Unit)? {
        return onSecondClick
    }

    /**
     * Inner so it can reach the binder's showLimit and listener getters.
     */
    inner class PurchaseLimitViewHolder(private val mBinding: PurchaseLimitItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.labelsView.setLabels(listOf("买赠任选", "买赠同品"))
            // The limit area and divider share one visibility, so they always appear or hide
            // together.
            mBinding.limitContainer.visibility = if (isShowLimit()) View.VISIBLE else View.GONE
            mBinding.divider.visibility = if (isShowLimit()) View.VISIBLE else View.GONE
        }
        fun bindItem(item: PurchaseLimitTO) {
            mBinding.purchaseLimit = item
            mBinding.limitCallback = this
            // Listeners are set again on each bind, which replaces those left on a recycled row
            // from its previous item.
            mBinding.limitSettingView.setOnClickListener(this::onFirstClick)
            // A null buy-free type falls back to BuyFreeType.DIFF's value, and that value is used
            // directly as the label index to select.
            val selectIndex = item.goodsBuyFreeType ?: BuyFreeType.DIFF.value
            mBinding.labelsView.setSelects(selectIndex)
            // Only the label position goes on to the listener; the label view, its data and the
            // selected flag are dropped.
            mBinding.labelsView.setOnLabelSelectChangeListener { label, data, selected, position -> onSelectChange(label, data, selected, position) }
            mBinding.questionIcon.setOnClickListener(this::onSecondClick)
        }
        private fun onFirstClick(view: View) {
            getOnFirstClick()?.invoke()
        }
        private fun onSelectChange(label: TextView?, data: Any?, selected: Boolean, position: Int) {
            getOnSelectChange()?.invoke(position)
        }
        private fun onSecondClick(view: View) {
            getOnSecondClick()?.invoke()
        }
        fun notifyVersionChange() {
            // Always reports the PROMOTION_LIMIT feature, whatever item the row shows.
            getOnVersionChange()?.invoke(VersionFeature.PROMOTION_LIMIT)
        }
    }
}
