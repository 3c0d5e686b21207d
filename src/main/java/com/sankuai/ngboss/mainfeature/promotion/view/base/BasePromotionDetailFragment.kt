/*
 * Shows one store promotion campaign and its paged operation records in a single RecyclerView, and
 * routes edit, copy, restart, stop and delete actions through permission checks and confirmation
 * dialogs. The campaign id comes from the fragment arguments, and reloadCampaign fetches the
 * campaign. LiveData observers then rebuild the list in a fixed order: the campaign card, an
 * optional purchase-limit rule, subclass rows from bindCampaignItems, then operation records.
 * Scrolling to the bottom asks for the next record page only while hasMore is set, and each loaded
 * page decides whether another may follow. Subclasses supply extra row types, campaign-specific
 * rows and the pages opened for editing and copying.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.FragmentPromotionDetailBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.base.PermissionCode
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.PromotionConfigHolder
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelExecutionType
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.DishStatus
import com.sankuai.ngboss.mainfeature.promotion.model.OperationItem
import com.sankuai.ngboss.mainfeature.promotion.model.OperationRecordRequestParam
import com.sankuai.ngboss.mainfeature.promotion.model.OperationTO
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO
import com.sankuai.ngboss.mainfeature.promotion.model.StoreCampaignTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignSourceFormatter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.widget.DateTimePickerDialog
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PurchaseRuleBinder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.wheel.dataAdapter.NumberWheelAdapter
import me.drakeet.multitype.MultiTypeAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Generic over the view model so subclasses can use a PromotionViewModel subtype. binding and
 * adapter are lateinit, so nothing here may run before onInitBusinessView has created them.
 */
abstract class BasePromotionDetailFragment<T : PromotionViewModel> : BaseStateFragment<T>() {

    private lateinit var binding: FragmentPromotionDetailBinding
    private lateinit var adapter: MultiTypeAdapter
    /**
     * One binder instance is shared by every OperationItem row, so its selectedPosition is set to
     * the list index where operation records begin.
     */
    private val itemCounter = OperationItemViewBinder()
    /**
     * Stays 0 if there are no arguments or if the string form cannot be parsed.
     */
    private var campaignId: Long = 0
    /**
     * Set from the last loaded page and cleared as soon as a next page is requested, so later
     * scroll callbacks at the bottom do not send duplicate requests.
     */
    private var hasMore = false
    /**
     * The restart year wheel runs from startYear up to the current year plus this value.
     */
    private val yearRange = 100
    private val startYear = 2019
    /**
     * Restart end time in milliseconds. It is preset to one year from now and then replaced by the
     * picked time.
     */
    private var endTimestamp = 0L

    companion object {
        /**
         * Only this error code on errorCodeLiveData leads trackPageEvent to record a click
         * statistic.
         */
        private const val PER_ERROR_CODE = 15106
        /**
         * Number of operation records requested per page by loadNextPage.
         */
        private const val PAGE_SIZE = 20L
    }

    /**
     * Order matters here. The binding is inflated first, the id is read before onFragmentAdd loads
     * it, and the adapter exists before the observers that fill it are attached.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPromotionDetailBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this
        readCampaignId()
        setupViews()
        observeViewModel()
        return binding.root
    }

    /**
     * If a string flag argument equals "true", the id arrives as a String and is parsed. Otherwise
     * it is read as a Long that defaults to 0.
     */
    fun readCampaignId() {
        arguments?.run {
            if (getString("", "false") == "true") {
                val strCampaignId: String = getString("campaign_id", "")
                try {
                    campaignId = strCampaignId.toLong()
                } catch (e: Exception) {
                    // A parse failure is only logged, and campaignId keeps its previous value.
                    ELog.d("活动ID不是Long型数据，ID是：$strCampaignId");
                }
            } else {
                campaignId = getLong("campaign_id", 0)
            }
        }
    }

    /**
     * Starts the campaign load. The result arrives through the storeCampaign observer, not as a
     * return value.
     */
    override fun onFragmentAdd() {
        viewModel.reloadCampaign(campaignId)
    }

    /**
     * Base row types are registered before registerItemTypes so that subclasses can add their own
     * types to the same adapter.
     */
    fun setupViews() {
        setNoticeButtonListener(this::onNoticeButtonClick)
        setTitle(getString(R.string.ng_promotion_detail_title))
        adapter = MultiTypeAdapter()
        binding.apply {
            fragment = this@BasePromotionDetailFragment
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter.register(StoreCampaignTO::class.java, StoreCampaignAdapter(context!!))
            adapter.register(OperationItem::class.java, itemCounter)
            adapter.register(PurchaseLimitTO::class.java, PurchaseRuleBinder())
            registerItemTypes(adapter)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ItemDecorationFactory.create())
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) returns false once the list cannot move further down,
                    // meaning the last row is shown.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (hasMore) {
                            loadNextPage()
                            // Cleared at once because onScrolled keeps firing at the bottom.
                            // onPageLoaded sets it again from the returned page.
                            hasMore = false
                        }
                    }
                }
            })
        }
        // storeCampaign may still be null at this point. The button then shows the edit label, is
        // enabled by code 10126 alone, and the visibility blocks are skipped.
        updateButtons()
    }

    private fun onNoticeButtonClick(view: View) {
        viewModel.reloadCampaign(campaignId)
    }

    /**
     * Recomputed on every campaign change. For a restartable campaign, the button is enabled by
     * (HQ restart permission and code 10140) or single-shop code 10140, because && binds tighter
     * than ||.
     */
    private fun updateButtons() = with(binding) {
        editButton.text = if (this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.canRestart() == true) {
            resources.getString(R.string.ng_promotion_restart)
        } else {
            resources.getString(R.string.ng_promotion_edit)
        }
        with(editButton) {
            setOnClickListener(this@BasePromotionDetailFragment::onEditButtonClick)
            isEnabled = if (this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.canRestart() == true) {
                this@BasePromotionDetailFragment.viewModel.hasHQPermission(PermissionCode.PROMOTION_CAN_RESTART) &&
                        this@BasePromotionDetailFragment.viewModel.hasPermissionCode(10140)
                        || this@BasePromotionDetailFragment.viewModel.hasSingleShopPermission(10140)
            } else {
                this@BasePromotionDetailFragment.viewModel.hasSingleShopPermission(10126)
            }
        }
        this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.apply {
            if (canStop()) {
                // This only hides a layout that is currently visible. It never turns a hidden one
                // visible, so the visibility already set on the layout acts as an upper bound.
                if (stopLayout.visibility == View.VISIBLE) {
                    stopLayout.visibility =
                            if (this@BasePromotionDetailFragment.viewModel.hasHQPermission(PermissionCode.PROMOTION_CAN_STOP) && this@BasePromotionDetailFragment.viewModel.hasPermissionCode(10128) || this@BasePromotionDetailFragment.viewModel.hasSingleShopPermission(10128)) View.VISIBLE else View.GONE
                }
            }
        }
        this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.apply {
            if (canDelete()) {
                if (deleteLayout.visibility == View.VISIBLE) {
                    deleteLayout.visibility =
                            if (this@BasePromotionDetailFragment.viewModel.hasHQPermission(PermissionCode.PROMOTION_CAN_DELETE) && this@BasePromotionDetailFragment.viewModel.hasPermissionCode(10129) || this@BasePromotionDetailFragment.viewModel.hasSingleShopPermission(10129)) View.VISIBLE else View.GONE
                }
            }
        }
        this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.apply {
            if (canEdit()) {
                // The copy button depends only on code 10127, with no HQ or single-shop
                // distinction.
                if (copyButton.visibility == View.VISIBLE) {
                    copyButton.visibility = if (!this@BasePromotionDetailFragment.viewModel.hasPermissionCode(10127)) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * The two checks are independent. Edit runs if canEdit is true, and restart runs afterwards if
     * canRestart is true.
     */
    fun onEditButtonClick(view: View) {
        this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.apply {
            if (canEdit()) {
                editCampaign(this@BasePromotionDetailFragment.viewModel.storeCampaign.value!!)
            }
        }
        this@BasePromotionDetailFragment.viewModel.storeCampaign.value?.apply {
            if (canRestart()) {
                restartCampaign(this@BasePromotionDetailFragment.viewModel.storeCampaign.value)
            }
        }
    }

    /**
     * The tip shows only when the version lacks the POS-channel feature URL and the channel list
     * has no POS value. For example, a list without POS on such a version shows the tip, and any
     * list containing POS hides it.
     */
    private fun updateChannelTip(channelList: List<Int>) {
        if (!VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_POS_CHANNEL)) {
            if (!channelList.any { it == ChannelType.POS.value }) {
                setTopTipsVisibility(true)
                setTopTips(ResourceUtils.getString(R.string.ng_promotion_channel_tip))
            } else {
                setTopTipsVisibility(false)
            }
        } else {
            setTopTipsVisibility(false)
        }
    }


    /**
     * All four observers are tied to this fragment's lifecycle, so updates stop once it is
     * destroyed.
     */
    fun observeViewModel() {
        viewModel.storeCampaign.observe(this) { onCampaignChanged(it) }
        viewModel.dialogLiveData.observe(this) { showConfirmDialog(it) }
        viewModel.operationLiveData.observe(this) { onPageLoaded(it) }
        viewModel.errorCodeLiveData.observe(this) { trackPageEvent(it) }
    }

    // 活动响应
    private fun onCampaignChanged(campaign: StoreCampaignTO?) {
        if (campaign != null) {
            // Empties the record list held by the last OperationTO, so records from before a
            // reload are dropped. The rebuilt list below holds no records until a new page
            // arrives.
            viewModel.operationLiveData.value?.items?.clear()
            binding.campaign = campaign
            // Applies the new campaign to the layout immediately, so updateButtons reads the stop,
            // delete and copy visibilities produced by this campaign rather than the previous one.
            binding.executePendingBindings()
            updateButtons()
            mutableListOf<Any>().apply {
                add(campaign)
                if (campaign.isLimitRuleShow && !campaign.isVipAndHindView) {
                    // A missing purchaseLimit is replaced by an empty PurchaseLimitTO so that the
                    // rule row can still be shown.
                    val buyLimitRule = if (campaign.purchaseLimit != null) {
                        campaign.purchaseLimit
                    } else {
                        PurchaseLimitTO()
                    }
                    // This writes onto the campaign's own purchaseLimit object when it exists, so
                    // the change persists on the campaign.
                    if (campaign.goodsBuyFreeRule != null) {
                        buyLimitRule!!.goodsBuyFreeType = campaign.goodsBuyFreeRule!!.goodsBuyFreeType
                    }
                    add(buyLimitRule!!)
                }
                bindCampaignItems(this, campaign)
                // For example, campaign card + rule row + three subclass rows gives 5, which is
                // the index where the first operation record would sit.
                itemCounter.selectedPosition = size
                // 同步数据
                this@BasePromotionDetailFragment.adapter.items = this
                this@BasePromotionDetailFragment.adapter.notifyDataSetChanged()
                // A null channel list counts as empty, so the tip shows whenever the version check
                // allows it.
                updateChannelTip(campaign.channelList ?: ArrayList<Int>())
            }
        }
    }

    /**
     * A null pair is ignored. Confirming the dialog dismisses it and closes the page.
     */
    private fun showConfirmDialog(confirmMessage: Pair<String, String>?) {
        if (confirmMessage != null) {
            showDialog(confirmMessage.first, confirmMessage.second) { dismissAndFinish(it) }
        }
    }

    private fun dismissAndFinish(dialog: Dialog) {
        dialog.dismiss()
        finishPage()
    }

    // 操作记录响应
    private fun onPageLoaded(operationData: OperationTO?) {
        // Stores the page info for loadNextPage, then rebuilds the header rows exactly as
        // onCampaignChanged does, but without copying goodsBuyFreeType. This page's records are
        // appended after the header rows.
        if (operationData != null) {
            viewModel.page = operationData.page
            if (viewModel.storeCampaign.value != null) {
                viewModel.storeCampaign.value!!.let { campaign ->
                    mutableListOf<Any>().apply {
                        add(campaign)
                        if (viewModel.storeCampaign.value?.isLimitRuleShow == true
                                && viewModel.storeCampaign.value?.isVipAndHindView != true) {
                            val buyLimitRule = viewModel.storeCampaign.value?.purchaseLimit
                                    ?: PurchaseLimitTO()
                            add(buyLimitRule)
                        }
                        bindCampaignItems(this, campaign)
                        itemCounter.selectedPosition = size
                        // The records are added after selectedPosition is taken, so they start
                        // exactly at that index.
                        addAll(operationData.items)
                        // 同步数据
                        this@BasePromotionDetailFragment.adapter.items = this
                        this@BasePromotionDetailFragment.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // without new data the previous paging state is kept
        hasMore = if (operationData == null) {
            hasMore
        } else {
            // For example, pageNo 1 of totalPage 3 gives true, and pageNo 3 of 3 gives false,
            // which stops further requests.
            operationData.page.pageNo < operationData.page.totalPage
        }
    }

    /**
     * Any null or other error code is ignored.
     */
    private fun trackPageEvent(errorCode: Int?) {
        if (errorCode != null && errorCode == PER_ERROR_CODE) {
            Statistics2.pageClick("", pageCid)
        }
    }

    /**
     * Relies on viewModel.page having been set by onPageLoaded. For example, pageNo 2 requests
     * page 3 with 20 records.
     */
    fun loadNextPage() {
        this@BasePromotionDetailFragment.viewModel.loadOperationRecords(
                OperationRecordRequestParam(campaignId, this@BasePromotionDetailFragment.viewModel.page.pageNo + 1,
                        PAGE_SIZE))
    }

    /**
     * Without code 10127 nothing opens. Otherwise the passed object itself is changed to a
     * single-shop, not-started campaign before the copy page gets it.
     */
    fun copyCampaign(storeCampaignTO: StoreCampaignTO) {
        Statistics2.pageShow("", pageCid)
        val permissionManager = PermissionManager.getInstance()
        if (permissionManager.hasPermission(10127)) {
            storeCampaignTO.source = CampaignSourceFormatter.SINGLE_SHOP.value
            storeCampaignTO.status = CampaignStatus.NO_ACTION.value
            openCopyPage(applyTimeRules(storeCampaignTO))
        }
    }

    /**
     * Only when businessModes equals 2 are POS and internet-ordering channel rules switched to
     * APPLY_TIME. Other channels are left as they are. The same object is changed in place and
     * returned.
     */
    fun applyTimeRules(campaignTO: StoreCampaignTO): StoreCampaignTO {
        val business = PromotionConfigHolder.getBusinesses()
        if (business != null && business.businessModes == 2) {
            for (channelRuleTO in campaignTO.campaignExecution.channelExecutionRuleList) {
                if (channelRuleTO.channelId == ChannelType.POS.value || channelRuleTO.channelId == ChannelType.INTERNET_ORDERING.value) {
                    channelRuleTO.executionType = ChannelExecutionType.APPLY_TIME.value
                }
            }
        }
        return campaignTO
    }

    /**
     * Requires code 10126. An ongoing campaign either asks for confirmation before a full edit, or
     * opens a partial edit if the version lacks the edit-on-going feature URL. Any other status
     * goes straight to a full edit.
     */
    private fun editCampaign(campaign: StoreCampaignTO) {
        Statistics2.pageShow("", pageCid)
        val permissionManager = PermissionManager.getInstance()
        if (permissionManager.hasPermission(10126)) {
            if (campaign.status == CampaignStatus.ONGOING.value) {
                if (VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_EDIT_ON_GOING)) {
                    ConfirmDialog.builder()
                            .setMessage(SpannableStringBuilder("进行中的活动规则编辑后，当前店内未结账的订单将以参与活动时的规则为准，新的订单会按编辑后的规则执行，报表数据以活动执行时使用的规则进行统计，是否确认编辑活动？"))
                            .setCancelText(
                                    getString(R.string.ng_cancel)
                            ).setConfirmText(
                                    getString(R.string.ng_confirm)
                            ).setCancelListener(DialogClickListener { dialog -> dialog.dismiss() })
                            .setConfirmListener{dialog->confirmEdit(campaign, dialog)}
                            .build(context).show()
                } else {
                    // Partial edit receives the mode and the campaign as a JSON string under the
                    // same keys that the full edit uses.
                    openPartialEditPage(Bundle().also {
                        it.putInt("operate_type", EditMode.EDIT_PARTLY.value)
                        it.putString("campaign", JsonUtils.toJson(campaign))
                    })
                }
            } else {
                // 全量编辑，跳转全量编辑
                openFullEditPage(campaign)
            }
        }
    }

    /**
     * The dialog is dismissed before navigation, so it is not left on screen over the edit page.
     */
    private fun confirmEdit(campaign: StoreCampaignTO, dialog: Dialog) {
        dialog.dismiss()
        openFullEditPage(
            campaign
        )
    }

    /**
     * The campaign travels as a JSON string, so the edit page works from the serialized data
     * rather than this object.
     */
    fun openFullEditPage(storeCampaignTO: StoreCampaignTO) {
        openPage(Bundle().also {
            it.putInt("operate_type", EditMode.EDIT.value)
            it.putString("campaign", JsonUtils.toJson(storeCampaignTO))
        })
    }

    /**
     * Two gates apply. A headquarters-sourced campaign also needs the PROMOTION_CAN_DELETE code,
     * and every campaign needs code 10129. Only then is the confirmation dialog shown.
     */
    fun deleteCampaign() {
        Statistics2.pageShow("", pageCid)
        if (viewModel.storeCampaign.value != null
            && viewModel.storeCampaign.value!!.source == CampaignSourceFormatter.CHAIN_HEADQUARTERS.value) {
            if (!PermissionManager.getInstance().hasPermission(PermissionCode.PROMOTION_CAN_DELETE.code)) {
                return
            }
        }
        if (!PermissionManager.getInstance().hasPermission(10129)) {
            return
        }
        ConfirmDialog.builder().setMessage(SpannableStringBuilder(getString(R.string.ng_promotion_delete_msg)))
                .setCancelText(getString(R.string.ng_cancel))
                .setConfirmText(getString(R.string.ng_confirm))
                .setCancelListener(DialogClickListener { dialog -> dialog.dismiss() })
                .setConfirmListener{dialog->confirmDelete(dialog)}
                .build(context).show()
    }
    
    private fun confirmDelete(dialog: Dialog) {
        dialog.dismiss()
        // Deletes the id held by the view model, not this fragment's campaignId field.
        viewModel.deleteCampaign(viewModel.campaignId)
    }

    /**
     * Uses the same gate pattern as deleteCampaign, with PROMOTION_CAN_STOP and code 10128.
     */
    fun stopCampaign() {
        Statistics2.pageShow("", pageCid)
        if (viewModel.storeCampaign.value != null
            && viewModel.storeCampaign.value!!.source == CampaignSourceFormatter.CHAIN_HEADQUARTERS.value) {
            if (!PermissionManager.getInstance().hasPermission(PermissionCode.PROMOTION_CAN_STOP.code)) {
                return
            }
        }
        if (!PermissionManager.getInstance().hasPermission(10128)) {
            return
        }
        var tips = getString(R.string.ng_promotion_stop_msg)
        // vip营销活动终止时单独提示
        if (viewModel.storeCampaign.value?.vipSupport == true) {
            Statistics2.pageClick("", pageCid)
            tips = "当前活动为会员活动，终止活动后可能导致会员无法享受活动，请再次确认"
        }
        ConfirmDialog.builder().setMessage(SpannableStringBuilder(tips))
                .setCancelText(getString(R.string.ng_cancel))
                .setConfirmText(getString(R.string.ng_confirm))
                .setCancelListener(DialogClickListener { dialog -> dialog.dismiss() })
                .setConfirmListener{dialog->confirmStop(dialog)}
                .build(context).show()
    }

    private fun confirmStop(dialog: Dialog) {
        dialog.dismiss()
        // Stops the id held by the view model. Any page update comes through the observers.
        viewModel.stopCampaign(viewModel.campaignId)
    }

    /**
     * Uses the same gate pattern with PROMOTION_CAN_RESTART and code 10140. A null campaign
     * returns only after those checks, so the statistic is still recorded.
     */
    private fun restartCampaign(campaign: StoreCampaignTO?) {
        Statistics2.pageShow("", pageCid)
        if (viewModel.storeCampaign.value != null
            && viewModel.storeCampaign.value!!.source == CampaignSourceFormatter.CHAIN_HEADQUARTERS.value) {
            if (!PermissionManager.getInstance().hasPermission(PermissionCode.PROMOTION_CAN_RESTART.code)) {
                return
            }
        }
        if (!PermissionManager.getInstance().hasPermission(10140)) {
            return
        }
        if (campaign == null) return

        // Presets the picker to the same moment one year from now.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 1)
        endTimestamp = calendar.getTimeInMillis()

        // show picker
        val picker = DateTimePickerDialog(context!!)
        picker.setTitleText(resources.getString(R.string.ng_promotion_detail_restart_dialog_title))
                .setSubtitleText(resources.getString(R.string.ng_promotion_detail_restart_dialog_tip))
                .setOnConfirmListener{time->onEndTimeSelected(campaign, picker, time)}
                .setAdapter(NumberWheelAdapter(startYear, yearRange + Calendar.getInstance()[Calendar.YEAR],
                        3))
                .setSelectedTime(endTimestamp)
                .show()
    }

    /**
     * Only the calendar day reaches restartCampaign. The picked time is formatted as yyyyMMdd in
     * the device's default time zone, so the time of day is dropped.
     */
    private fun onEndTimeSelected(campaign: StoreCampaignTO, picker: DateTimePickerDialog, endTime: Long) {
        endTimestamp = endTime
        val format = SimpleDateFormat("yyyyMMdd")
        val endDate = Date(endTimestamp)
        val endDateFormat = format.format(endDate)
        viewModel.restartCampaign(campaign.campaignId, endDateFormat)
        picker.dismiss()
    }

    override fun getPageCid(): String = ""

    override fun getNoticeButtonText(): String = ""

    override fun getNoticeText(): String = "当前活动已经被删除"

    /**
     * Removes ids in place when their info is missing, their status is null, or their status is
     * not EFFECTIVE. A null list or map does nothing. For example, ids [1,2,3] with 2 absent from
     * the map and 3 not effective leaves [1]. The iterator's remove avoids a
     * ConcurrentModificationException.
     */
    protected fun removeInvalidDishes(dishList: MutableList<Long>?, dishInfoMap: HashMap<Long, DishExtensionInfoTO>?) {
        if (dishList == null || dishInfoMap == null) {
            return
        }

        val iterator: MutableIterator<Long> = dishList.iterator()
        while (iterator.hasNext()) {
            val dishId = iterator.next()
            val extInfo = dishInfoMap[dishId]
            val status = extInfo?.status
            if (extInfo == null || status == null || status != DishStatus.EFFECTIVE.value) {
                iterator.remove()
            }
        }
    }

    override fun onFragmentRemove() {}

    /**
     * Called on every campaign change and every record page, so it must append its rows to the
     * given list each time without relying on earlier calls.
     */
    abstract fun bindCampaignItems(items: MutableList<Any>?, campaign: StoreCampaignTO?)
    /**
     * Called once from setupViews, after the base row types are registered.
     */
    abstract fun registerItemTypes(adapter: MultiTypeAdapter)
    /**
     * Receives the full-edit bundle built by openFullEditPage.
     */
    abstract fun openPage(bundle: Bundle)
    abstract fun openPartialEditPage(bundle: Bundle)
    /**
     * Receives the campaign after copyCampaign has changed it and applyTimeRules has run.
     */
    abstract fun openCopyPage(campaign: StoreCampaignTO?)
}
