/*
 * Builds the edit screen for an existing campaign as a RecyclerView list: the campaign itself is
 * row 0, and a purchase-limit row follows it only when the campaign allows limit rules and member
 * support is off. Toggling member support in row 0 adds or removes that second row. Subclasses
 * register extra binders, add their own rows and perform the real submit. submit() drops fast
 * repeat taps and failed validation, then asks for confirmation when the title or member flag
 * differs from the values captured when the items were loaded.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.os.Handler
import android.text.SpannableStringBuilder
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.PromotionEditPartlyFragmentBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.CampaignTipAdapter
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PurchaseRuleBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Campaign编辑模式基础页面
 */
abstract class CampaignEditFragment<T : PromotionViewModel> : BasePromotionFragment<T>() {

    private lateinit var binding: PromotionEditPartlyFragmentBinding

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Member-support flag as loaded. submit() warns when this was true and the campaign's current
     * flag is false.
     */
    private var vipSwitch = false

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onInitBusinessView(inflater, container)
        binding = PromotionEditPartlyFragmentBinding.inflate(layoutInflater, container, false).apply { lifecycleOwner = this@CampaignEditFragment }

        // setupRecyclerView must run first, because loadCampaignItems writes to the lateinit
        // adapter it creates.
        setupRecyclerView()
        loadCampaignItems()

        return binding.root
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        // Runs before any binder is registered, so subclass changes are in place when the rows are
        // built.
        filterChannelExecutionRules()
        adapter = MultiTypeAdapter()
        binding.setViewModel(this)

        val adapterVip = CampaignTipAdapter().apply {
            // Ignored unless the campaign shows limit rules. Turning support on removes row 1, and
            // turning it off inserts a purchase-limit row back at index 1.
            setVipCallback(fun(isOpen: Boolean) {
                val campaign = getCampaign()
                if (campaign?.isLimitRuleShow != true) {
                    return
                }
                if (isOpen) {
                    val handler = Handler()
                    handler.post {
                        // Relies on row 1 being the purchase-limit row, which loadCampaignItems
                        // and the branch below both place right after the campaign. The list is
                        // mutated in place, so it must be mutable.
                        this@CampaignEditFragment.adapter.items.removeAt(1)
                        this@CampaignEditFragment.adapter.notifyItemRemoved(1)
                    }
                } else {
                    // Falls back to an empty PurchaseLimitTO when the campaign has none, so the
                    // rule row can still be shown.
                    var purchaseLimit = getCampaign()?.purchaseLimit ?: PurchaseLimitTO()
                    // Copies the list, inserts the row and assigns the copy back, keeping the
                    // campaign at index 0.
                    val list = this@CampaignEditFragment.adapter.items.toMutableList()
                    list.add(1, purchaseLimit)
                    this@CampaignEditFragment.adapter.items = list
                    val handler = Handler()
                    handler.post { this@CampaignEditFragment.adapter.notifyItemInserted(1) }
                }
            })
        }
        adapter.register(StoreCampaignTO::class.java, adapterVip)
        adapter.register(PurchaseLimitTO::class.java, PurchaseRuleBinder())
        bindAdapter(adapter)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CampaignEditFragment.adapter
            // With no item animator, the insert and remove at row 1 apply without animation.
            itemAnimator = null
            addItemDecoration(ItemDecorationFactory.create())
        }
    }

    /**
     * 加载活动项
     */
    private fun loadCampaignItems() {
        // Every later getCampaign()!! assumes a campaign exists. A null campaign throws here
        // first.
        getViewModel().postCampaign(getCampaign()!!)

        val list = arrayListOf<Any>().apply {
            add(getCampaign()!!)
            val campaign = getCampaign()
            // Example: isLimitRuleShow true with vipSupport false gives [campaign, purchaseLimit].
            // With vipSupport true the list is just [campaign]. If isLimitRuleShow is false or
            // null, it is [campaign].
            if (campaign?.isLimitRuleShow == true) {
                val support = getCampaign()?.vipSupport ?: false
                if (!support) {
                    var purchaseLimit = getCampaign()?.purchaseLimit ?: PurchaseLimitTO()
                    add(purchaseLimit)
                }
            }
        }

        // Subclasses see the base rows before the adapter receives the list.
        renderItems(list)
        adapter.items = list
        adapter.notifyDataSetChanged()

        val campaign = getCampaign()
        // Seeds the view model keyword with the loaded title. isTitleChanged compares against this
        // keyword later.
        getViewModel().keyword = campaign!!.title
        vipSwitch = getCampaign()!!.vipSupport
    }

    /**
     * 设置 RecyclerView 的内容
     *
     * @param dataList item的列表
     */
    abstract fun renderItems(dataList: List<Any>)

    /**
     * 设置 adapter
     */
    abstract fun bindAdapter(adapter: MultiTypeAdapter)

    /**
     * 在创建列表适配器之前调用，子类可覆写
     */
    open fun filterChannelExecutionRules() {
        // do nothing
    }

    /**
     * 提交活动
     */
    abstract fun submitCampaign()

    /**
     * 提交活动编辑
     */
    fun submit() {
        if (ClickUtils.isFastClick()) {
            return
        }

        val campaign = getCampaign()!!
        if (!validateCampaign(campaign)) {
            return
        }

        // The title check comes first. If both the title and member support changed, only the
        // title dialog is shown, and confirming it submits directly.
        if (isTitleChanged()) {
            reportCampaignType(getCampaign()!!)
            ConfirmDialog.builder()
                    .setMessage(SpannableStringBuilder("当前活动修改了名称，报表统计时将按照两条记录进行统计"))
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmListener { dialog ->
                        dialog.dismiss()
                        submitCampaign()
                    }
                    .build(context)
                    .show()
            return
        }
        // Example: loaded with vipSupport true and now false, so a warning is shown before
        // submitting. Going from false to true submits with no dialog.
        if (vipSwitch && !getCampaign()!!.vipSupport) {
            Statistics2.logEvent("", BasePromotionFragment.getOperationTitle(getCampaign()?.type ?: 0))
            ConfirmDialog.builder()
                    .setMessage(SpannableStringBuilder("修改后的促销活动将不能设置会员卡权益，已设置的卡权益将失效，请再次确认"))
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmListener { dialog ->
                        dialog.dismiss()
                        submitCampaign()
                    }
                    .build(context)
                    .show()

            return
        }

        submitCampaign()
    }

    private fun reportCampaignType(storeCampaign: StoreCampaignTO) {
        // Logs only for the four listed promotion types. Other types are skipped silently.
        if (storeCampaign.type == PromotionType.ORDER_MULTI_DISCOUNT.getType() || storeCampaign.type == PromotionType.GOODS_PACKAGE_DISCOUNT.getType() ||
                storeCampaign.type == PromotionType.GOODS_PACKAGE_PRICE.getType() || storeCampaign.type == PromotionType.GOODS_PACKAGE_REDUCE.getType()) {
            Statistics2.logEvent("", BasePromotionFragment.getOperationTitle(storeCampaign.type))
        }
    }

    /**
     * 获取活动名称是否被改动
     *
     * @return 名称是否被改动
     */
    private fun isTitleChanged(): Boolean {
        // True when the campaign title no longer matches the view model keyword, including a null
        // on only one side.
        return !StringUtils.contentEquals(getCampaign()!!.title, getViewModel().keyword)
    }

    override fun onFragmentAdd() {}

    override fun onFragmentRemove() {}

}
