/*
 * Lets the user pick the channels a promotion applies to and hands the choice back through a
 * callback. The starting channel list and promotion type come from the fragment arguments, and a
 * reload through PromotionViewModel replaces the list via its LiveData. Each refresh merges the
 * list with the extra channels from setChannelMap and drops channels the promotion type does not
 * allow. It then pushes the result into a SelectState that the NGSelectView renders, and updates a
 * POS tip. Confirm checks the selection, may ask again when POS is not selected, closes the page
 * and then calls the callback.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.PromotionChannelSelectFragmentBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.model.ChannelTO
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionViewModel
import com.sankuai.ngboss.ui.select.NGSelectView
import com.sankuai.ngboss.ui.select.SelectState
import com.sankuai.ngboss.ui.utils.ClickUtils

/**
 * 活动渠道选择页面
 */
class ChannelSelectFragment : BaseStateFragment<BaseViewModel>() {

    private lateinit var binding: PromotionChannelSelectFragmentBinding

    /**
     * Holds the items and selection that binding.channelSelectView shows. It is created in
     * initViews, so it is null until the view exists, and the confirm button reads the final
     * selection from it.
     */
    private var channelSelectView: SelectState<ChannelTO>? = null

    /**
     * Preset selection from setSelectedChannels. Clicks never update it, so updateTopTips follows
     * this preset and not the live selection.
     */
    private var selectedChannels: List<ChannelTO>? = null   // 已选中的渠道
    /**
     * Extra channels that mergeChannels appends when they are not already in the list; the map
     * keys are not used.
     */
    private var channelMap: Map<Int, ChannelTO>? = null
    private var promotionType: Int? = null
    /**
     * Starts from the channel_list argument and is replaced by each reload answer;
     * findOrCreateChannel looks channels up here.
     */
    private var channelList: List<ChannelTO>? = null


    /**
     * Returns a PromotionViewModel, which initViews and the reload button rely on when they cast
     * viewModel.
     */
    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    // 选择回调
    private var onSelectedCallback: ((List<ChannelTO>) -> Unit)? = null

    /**
     * 设置选择回调
     */
    fun setOnSelectedCallback(callback: ((List<ChannelTO>) -> Unit)?) {
        this.onSelectedCallback = callback
    }

    companion object {

    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // 使用DataBinding
        binding = PromotionChannelSelectFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        // Arguments must be read before the first refresh so that promotionType and channelList
        // are set for filtering.
        initArguments()

        initViews()

        // Besides this call, only a reload's answer refreshes the channels, so setSelectedChannels
        // and setChannelMap show on the page only from the next refresh.
        refreshChannels(channelList)
        return binding.root
    }

    private fun initArguments() {
        val args = arguments
        if (args != null) {
            promotionType = args.getInt("promotion_type", PromotionType.ORDER_DISCOUNT.code)
            val channelsJson = args.getString("channel_list", "")
            // A parse that yields null falls back to an empty list, so the first refresh then
            // shows the empty status unless channelMap adds channels.
            channelList = JsonUtils.fromJson(channelsJson, JsonUtils.listTypeOf(ChannelTO::class.java)) ?: ArrayList<ChannelTO>()
        } else {
            promotionType = PromotionType.ORDER_DISCOUNT.code
            channelList = ArrayList<ChannelTO>()
        }
    }

    /**
     * 渠道数据处理
     */
    private fun refreshChannels(channels: List<ChannelTO>?) {
        val channelDataList = mergeChannels(channels ?: ArrayList())
        val filterChannels = filterChannels(channelDataList)
        // When merging and filtering leave nothing, the page switches to status 3 and the select
        // view keeps its previous items.
        if (filterChannels.isEmpty()) {
            showStatus(3)
        } else {
            showStatus(1)
            channelSelectView?.setItems(filterChannels.toMutableList())

            // With no preset selection, the first visible channel is selected by default;
            // otherwise the preset list is applied as it stands.
            if (CollectionUtils.isEmpty(selectedChannels)) {
                channelSelectView?.setSelectedItem(filterChannels[0])
            } else {
                channelSelectView?.setSelectedItems(selectedChannels)
            }

            // 刷新一下selectState
            channelSelectView?.let {
                binding.channelSelectView.setSelectState(it)
                binding.channelSelectView.refresh()
            }
        }

        // Runs on both branches and uses the preset selection, not what the select view currently
        // holds.
        updateTopTips(selectedChannels ?: ArrayList())
    }

    private fun updateTopTips(channelList: List<ChannelTO>) {
        val posChannel = channelList.find { it.channelCode == ChannelType.POS.code }
        // Without a version URL for the POS feature, the tip shows only when the preset lacks POS.
        // For example, a preset of [POS, TAKE_AWAY] hides it and an empty preset shows it. With
        // the URL present, the tip is hidden.
        if (!VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_POS_CHANNEL)) {
            if (posChannel != null) {
                setTopTipsVisibility(false)
            } else {
                setTopTipsVisibility(true)
                setTopTips(ResourceUtils.getString(R.string.ng_promotion_channel_tip))
            }
        } else {
            setTopTipsVisibility(false)
        }
    }

    private fun initViews() {
        setTitle("活动渠道选择")
        // The notice button asks the view model to reload, and the answer arrives through the
        // observer below.
        setNoticeButtonListener {
            (viewModel as PromotionViewModel).loadChannelList()
        }
        (viewModel as PromotionViewModel).channelListLiveData.observe(this) {
            // A null answer clears the list, so the refresh then shows only channelMap entries or
            // the empty status.
            channelList = it?.campaignChannelList
            refreshChannels(channelList)
        }

        channelSelectView = SelectState()

        initChannelSelectView()
        initConfirmButton()
    }

    private fun initChannelSelectView() {
        binding.channelSelectView.setOnItemClickListener(object : NGSelectView.OnItemClickListener {
            override fun isEnabled(): Boolean {
                return true
            }

            override fun onItemClick(position: Int) {
                // 点击收银机渠道时，根据其选中状态显示或隐藏提示
                if (!VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_POS_CHANNEL)) {
                    // The POS object comes from channelList when it is there, else a new one is
                    // built from code and label. Only its channelCode is compared with the clicked
                    // item.
                    val posChannel = findOrCreateChannel(ChannelType.POS.code, ChannelType.POS.label)
                    val channel = channelSelectView?.items?.get(position)
                    if (channel != null && channel.channelCode == posChannel.channelCode) {
                        // Shows the tip when select reports false for POS and hides it otherwise;
                        // clicks on other channels leave the tip unchanged.
                        if (channelSelectView?.select(posChannel) == false) {
                            setTopTipsVisibility(true)
                            setTopTips(ResourceUtils.getString(R.string.ng_promotion_channel_tip))
                        } else {
                            setTopTipsVisibility(false)
                        }
                    }
                }
            }

            override fun onTakeAwayClick(position: Int) {
                // 点击外卖渠道时打开对应的版本说明
                val channel = channelSelectView?.items?.get(position)
                val takeAwayChannel = findOrCreateChannel(ChannelType.TAKE_AWAY.code, ChannelType.TAKE_AWAY.label)
                // Only the take-away item opens the version page; for other items this click does
                // nothing.
                if (channel != null && channel.channelCode == takeAwayChannel.channelCode) {
                    VersionManager.instance.openVersionUrl(this@ChannelSelectFragment, VersionFeature.PROMOTION_TAKE_AWAY_CHANNEL)
                }
            }

            override fun onLimitedClick(position: Int) {
                ToastUtils.showLongToast("已限定活动执行角色，不可修改渠道")
            }
        })
    }

    private fun initConfirmButton() {
        binding.confirmButton.setOnClickListener {
            // Drops rapid repeat taps so the page cannot finish or call back twice.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }

            val selectedChannels = channelSelectView?.selectedItems ?: ArrayList<ChannelTO>()
            if (selectedChannels.isEmpty()) {
                ToastUtils.showLongToast("请至少选择一个活动渠道")
                return@setOnClickListener
            }

            if (!VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_POS_CHANNEL)) {
                // 未选中收银机渠道时需再次确认
                val posChannel = findOrCreateChannel(ChannelType.POS.code, ChannelType.POS.label)
                // When select does not report true for POS, saving waits for the dialog.
                // Cancelling leaves the page open and sends nothing.
                if(channelSelectView?.select(posChannel) != true) {
                    ConfirmDialog.builder()
                            .setConfirmText("确认并保存")
                            .setCancelText("取消")
                            .setMessage("您门店收银机版本过低，如活动渠道不选择收银机，活动在收银机上将无法使用，请再次确认")
                            .setConfirmListener { dialog ->
                                finishWithChannels(selectedChannels)
                                dialog.dismiss()
                            }
                            .build(context)
                            .show()
                    return@setOnClickListener
                }
            }

            finishWithChannels(selectedChannels)
        }
    }

    private fun finishWithChannels(selectedChannels: List<ChannelTO>) {
        // The page is asked to finish before the callback runs, so the callback sees the list only
        // after closing has been requested.
        finishPage()

        // 回调传递选择的渠道
        onSelectedCallback?.invoke(selectedChannels)
    }

    /**
     * 查找或创建渠道对象
     */

    private fun findOrCreateChannel(channelCode: Int, label: String): ChannelTO {
        // With no list at all, a new channel holding just the code and label is returned.
        channelList?:return ChannelTO(channelCode, label)
        val foundChannel = channelList?.find { it.channelCode == channelCode }
        if (foundChannel != null) {
            return foundChannel
        } else {
            // 列表中没有这个渠道时默认创建
            return ChannelTO(channelCode, label)
        }
    }

    /**
     * 将渠道列表与channelMap中的渠道合并
     */
    private fun mergeChannels(channelsFromServer: List<ChannelTO>): List<ChannelTO> {
        val mergedList = mutableListOf<ChannelTO>()
        mergedList.addAll(channelsFromServer)
        // 添加不在列表中的渠道
        channelMap?.let {
            for (entry in it.entries) {
                val extraChannel = entry.value
                // contains uses ChannelTO equality, so a map entry equal to a server channel is
                // not added twice. For example, server [A, B] and map {1: B, 2: C} give [A, B, C].
                if (!channelsFromServer.contains(extraChannel)) {
                    mergedList.add(extraChannel)
                }
            }
        }
        return mergedList
    }
    /**
     * 过滤渠道
     */
    private fun filterChannels(channels: List<ChannelTO>): List<ChannelTO> {
        // Worked case: a promotionType of GOODS_NTH_REDUCE drops both TAKE_AWAY and SELF_TAKE,
        // GOODS_PACKAGE_BARGAIN drops only SELF_TAKE, and codes outside both rules keep every
        // channel.
        return channels.filter { channel ->
            when (channel.channelCode) {
                ChannelType.SELF_TAKE.code -> shouldShowSelfTake()
                ChannelType.TAKE_AWAY.code -> isTakeAwayAllowed()
                else -> true
            }
        }
    }

    private fun shouldShowSelfTake(): Boolean {
        // Self-take needs both conditions: the type is not the package bargain, and take-away is
        // allowed for the type.
        return (promotionType == null || promotionType != PromotionType.GOODS_PACKAGE_BARGAIN.code)
            && isTakeAwayAllowed()
    }

    /**
     * 是否允许外卖渠道
     */
    private fun isTakeAwayAllowed(): Boolean {
        // A null promotion type allows take-away.
        promotionType ?: return true

        val notAllowedTypes = listOf(
                PromotionType.GOODS_NTH_REDUCE.code,
                PromotionType.GOODS_NTH_SPECIAL.code,
                PromotionType.GOODS_PACKAGE_DISCOUNT.code,
                PromotionType.GOODS_PACKAGE_REDUCE.code,
                PromotionType.GOODS_PACKAGE_PRICE.code,
                PromotionType.ORDER_FULL_DISCOUNT.code
        )

        return notAllowedTypes.none { it == promotionType }
    }

    protected fun createViewModel(): PromotionViewModel {
        // Scoped to this fragment, so later lookups on the same fragment get the same instance.
        return ViewModelProviders.of(this).get(PromotionViewModel::class.java)
    }


    fun setSelectedChannels(list: List<ChannelTO>) {
        this.selectedChannels = list
    }

    fun setChannelMap(map: Map<Int, ChannelTO>) {
        this.channelMap = map
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
