/*
 * Shows and edits the current merchant's shop information as a list backed by
 * MerchantInfoViewModel. setupViews, run from onInitBusinessView, registers the row delegates,
 * attaches observers to the view model's LiveData and then starts loading tips, shop business data
 * and settlement data. The observers rebuild the adapter items from listLiveData and merge the
 * business tip into them whenever either changes. Row taps open a logo upload or preview, an hour
 * picker for the settlement time, or a time-range dialog. saveShopInfo hands edits to the view
 * model, and saveResultLiveData then picks a toast, an item reload or the error state; EventBus
 * delivers logo edits and close requests between registration in onInitBusinessView and
 * unregistration in onDestroy.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.common.utils.ResourceUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.FragmentMerchantInfoBinding
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeOfDayDialog
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.FinishPageEvent
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.HourItem
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.HourWheelAdapter
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.PicEditEvent
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Typed on the base view model, so every use casts getViewModel() to MerchantInfoViewModel, which
 * obtainViewModel supplies through createViewModel.
 */
class MerchantInfoFragment : BaseStateFragment<com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel>() {
    private lateinit var binding: FragmentMerchantInfoBinding
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Created near the end of setupViews and reused by every showHourPicker call; the tip observer
     * dismisses it when a new tip arrives.
     */
    private lateinit var hourDialog: WheelDialog<HourItem>
    /**
     * Replaced with a new dialog on each showTimeDurationDialog call.
     */
    private lateinit var timeDurationChooseDialog : TimeOfDayDialog

    /**
     * Delay before scrolling to the last row when the ANCHOR_TO_END argument is set.
     */
    private val scrollDelayMillis = 100L

    /**
     * Its callback clears the tip's histories and pushes the tip into bussinessTipLiveData, which
     * makes the tip observer merge it into the list again.
     */
    private lateinit var settlementTimeTipBinder: BussinessTipViewBinder

    override fun obtainViewModel() = createViewModel()

    /**
     * With no current merchant the page shows status 3 and stops; otherwise it shows status 1.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (RuntimeEnv.getInstance().currentMerchant == null) {
            showStatus(3)
            return
        } else {
            showStatus(1)
        }
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Registration happens before the view is built so getNewUrl and getFinishPageTransfer can
        // receive events; onDestroy removes it.
        EventBus.getDefault().register(this)
        setRightVisibility(false)
        binding = FragmentMerchantInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        setupViews()
        return binding.root
    }

    /**
     * Adapter and delegates are set up before the observers, and the load calls come last, so
     * every result arrives at an observer that has an adapter to fill.
     */
    private fun setupViews() {
        val merchant = RuntimeEnv.getInstance().currentMerchant
        // Returns before any adapter, observer or load is set up.
        if (merchant == null) {
            showToast("门店异常")
            showStatus(2)
            return
        }

        // 错误态点击刷新后重新加载
        setNoticeButtonListener {
            val vm = getViewModel() as MerchantInfoViewModel
            vm.loadTipsByOrgType()
        }

        val isPoi = merchant.isPoi()
        setTitle(ResourceUtils.getString2(if (isPoi) R.string.ng_shop_info_poi_title else R.string.ng_shop_info_hq_title))
        // Reuses the view model to publish the tapped tip, so its observer, not this binder,
        // redraws the list.
        settlementTimeTipBinder = BussinessTipViewBinder { to ->
            to?.histories?.clear()
            val vm = getViewModel() as MerchantInfoViewModel
            vm.bussinessTipLiveData.value = to
        }
        // Only a merchant whose isPoi() is true can save; otherwise the button is hidden.
        binding.saveButton.visibility = if (isPoi) View.VISIBLE else View.GONE

        // 适配器注册
        adapter = MultiTypeAdapter()
        // Business-record rows open a web report page; the tap is ignored when there is no host
        // activity.
        adapter.register(BusinessRecordItem::class.java, SettlementTipViewDelegate({
            val activity = getHostActivity() ?: return@SettlementTipViewDelegate
            // 营业记录点击埋点
            Statistics2.logEvent("b_eco_6adr2909_mc", pageCid)
            WebNavigator.openRmsPage(activity, "/web/fe.rms-report/h5.html#/businessTimeRecord")
        }))
        adapter.register(BussinessTipTO::class.java, settlementTimeTipBinder)
        adapter.register(PlaceholderItem::class.java, PlaceholderViewDelegate())
        // Without a context the remaining delegates, observers and loads are all skipped.
        val ctx = context ?: return
        adapter.register(TitleItem::class.java, TitleViewDelegate(ctx))
        // Taps are routed by comparing item.key with localized resource strings, so a key must
        // equal one of these strings exactly; any other key does nothing.
        adapter.register(ShopInfoItem::class.java, ShopInfoViewDelegate { item ->
            when (item.key) {
                ResourceUtils.getString2(R.string.ng_shop_info_poi_logo) -> {
                    val vm = getViewModel() as MerchantInfoViewModel
                    // An empty logo URL starts an upload; a present one opens the preview page
                    // with the URL under "url".
                    if (TextUtils.isEmpty(vm.logoUrl)) {
                        uploadImage()
                    } else {
                        val bundle = Bundle()
                        bundle.putString("url", vm.logoUrl)
                        startPage(LogoPreviewFragment::class.java, bundle)
                    }
                }
    
                ResourceUtils.getString2(R.string.ng_shop_info_poi_business_settlement_time) -> {
                    val vm = getViewModel() as MerchantInfoViewModel
                    // isChanged gates the settlement-time edit; it is set to true at the end of
                    // setupViews for single-shop merchants and otherwise depends on
                    // loadSettlementData.
                    if (vm.isChanged) {
                        showHourPicker()
                    } else {
                        showToast("总部不允许修改，请联系总部管理员")
                    }
                }
    
                ResourceUtils.getString2(R.string.ng_shop_info_poi_business_time_quantam) -> {

                    // The value is read as "start 至 end": "09:00 至 21:00" gives "09:00" and
                    // "21:00" as dialog defaults; without a separator both are null and the dialog
                    // falls back to 10:00 and 22:00.
                    val split = item.value.split(" 至 ")
                    if (split.isNotEmpty() && split.size >= 2) {

                        showTimeDurationDialog(split.first(), split.last())
                    } else {
                        showTimeDurationDialog(null, null)
                    }

                }
            }
        })
        adapter.register(SpacerItem::class.java, SpacerViewDelegate())

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ItemDecorationFactory.create())

        // 保存按钮事件
        binding.saveButton.setOnClickListener { saveShopInfo() }

        // 数据观察
        val vm = getViewModel() as MerchantInfoViewModel
        // A true value reloads the tips; false or null shows the save-failed toast.
        vm.loadingLiveData.observe(this, Observer { success ->
            if (true == success) {
                vm.loadTipsByOrgType()
            } else {
                showToast("保存失败")
            }
        })
        // loadingLiveData decides the path: when it is true, success shows a toast and calls
        // updateBusinessEnabled with false; otherwise success reloads the merchant items and
        // failure shows status 2.
        vm.saveResultLiveData.observe(this, Observer { success ->
            val currentMerchant = RuntimeEnv.getInstance().currentMerchant
            val poiId = currentMerchant?.poiId
            if (true == success) {
                if (true == vm.loadingLiveData.value) {
                    showToast("保存成功")
                    poiId?.let {
                        vm.updateBusinessEnabled(it, false)
                    }
                } else {
                    loadMerchantItems()
                }
                val bussinessTipTO = vm.bussinessTipLiveData.value
                if (bussinessTipTO != null) {
                    // Merges with savedClearingTime, while the tip observer uses clearingTime.
                    val mergedTips: List<Any?> = ShopInfoItemBuilder.mergeTipIntoItems(adapter.items, bussinessTipTO, vm.savedClearingTime)
                    adapter.setItems(mergedTips)
                }
                adapter.notifyDataSetChanged()
            } else {
                if (true == vm.loadingLiveData.value) {
                    showToast("保存失败")
                }else {
                    showStatus(2)
                }
            }
        })
        // Fresh business data is folded into the current list items; a null result leaves the list
        // unchanged, and a new value triggers the list observer.
        vm.shopBusinessLiveData.observe(this, Observer { shopBusinessTO ->
            if (shopBusinessTO != null) {
                val items = ShopInfoItemBuilder.refreshBusinessItems(vm.listLiveData.value, shopBusinessTO)
                if (items != null) {
                    vm.listLiveData.value = items
                }
            }
        })
        // Replaces the adapter items, merges in any current tip, redraws, and scrolls to the end
        // if the argument asks for it.
        vm.listLiveData.observe(this, Observer { items ->
            if (items != null) {
                adapter.setItems(items)
                val bussinessTipTO = vm.bussinessTipLiveData.value
                if (bussinessTipTO != null) {
                    val mergedTips: List<Any?> = ShopInfoItemBuilder.mergeTipIntoItems(adapter.items, bussinessTipTO, vm.savedClearingTime)
                    adapter.setItems(mergedTips)
                }
                adapter.notifyDataSetChanged()
                val bundle = arguments
                if (bundle != null && bundle.getBoolean(
                        "ANCHOR_TO_END",
                        false
                    )
                ) {
                    binding.recyclerView.postDelayed({
                        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                    }, scrollDelayMillis)
                }
            }
        })
        // Skips the merge while the adapter is empty; the list observer merges the tip once items
        // arrive.
        vm.bussinessTipLiveData.observe(this, Observer { it ->
            if (it != null) {
                if (hourDialog.isShowing) {
                    hourDialog.dismiss()
                }
                if (adapter.items.isNotEmpty()) {
                    val mergedTips: List<Any> = ShopInfoItemBuilder.mergeTipIntoItems(adapter.items, it, vm.clearingTime)
                    adapter.setItems(mergedTips)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Every detail emission goes to openBusinessTipPage, which either opens the tip page or
        // finishes this page.
        vm.bussinessTipDetailLiveData.observe(this, Observer { tip ->
            openBusinessTipPage(tip)
        })

        val currentMerchant = RuntimeEnv.getInstance().currentMerchant
        if (currentMerchant != null) {
            val poiId = currentMerchant.poiId
            // Only for an isPoi() merchant with a poiId: loads its business data and calls
            // updateBusinessEnabled with true, matching the false call after a successful save.
            if (poiId != null && RuntimeEnv.getInstance().currentMerchant?.isPoi() == true) {
                vm.loadShopBusiness(poiId)
                vm.updateBusinessEnabled(poiId, true)
            }
        }

        hourDialog = WheelDialog(requireContext())
        vm.loadTipsByOrgType()
        val latestMerchant = RuntimeEnv.getInstance().currentMerchant
        // Non-single-shop merchants load settlement data; single-shop merchants and a null
        // merchant set isChanged to true directly.
        if (latestMerchant != null && !latestMerchant.isSinglePoi()) {
            vm.loadSettlementData()
        } else {
            vm.isChanged = true
        }
    }

    /**
     * The tip page opens only when the tip is non-null, the clearing time has changed and
     * hasThreeHistories holds, with the tip passed as JSON; in any other case postFinishPage is
     * called.
     */
    private fun openBusinessTipPage(tip: BussinessTipTO?) {
        if (activity == null) return
        val vm = getViewModel() as MerchantInfoViewModel
        if (tip != null && vm.hasClearingTimeChanged() && ShopInfoItemBuilder.hasThreeHistories(tip)) {
            val bundle = Bundle()
            bundle.putString("bussiness_tip", JsonUtils.toJson(tip))
            startPage(BusinessTipFragment::class.java, bundle)
        } else {
            postFinishPage()
        }
    }

    /**
     * Merchant fields come from listLiveData, but the business time text comes from adapter.items,
     * because showTimeDurationDialog writes its range only to the adapter.
     */
    private fun saveShopInfo() {
        // 保存时的交互埋点
        Statistics2.logEvent("b_eco_amc6xxrs_mc", pageCid)
        val merchant = RuntimeEnv.getInstance().currentMerchant
        var saved = false
        if (merchant != null) {
            val vm = getViewModel() as MerchantInfoViewModel
            val updatedMerchant = ShopInfoItemBuilder.applyItemsToMerchant(merchant, vm.listLiveData.value)
            val businessTimeText = ShopInfoItemBuilder.getBusinessTimeText(adapter.items)
            vm.saveShopInfo(businessTimeText, updatedMerchant)
            saved = true
        }
        // The failure toast appears only when there is no current merchant; save errors arrive
        // through saveResultLiveData.
        if (!saved) {
            showToast("保存失败")
        }
    }

    override fun getPageCid(): String {
        return "c_eco_ng010009"
    }

    protected fun createViewModel(): MerchantInfoViewModel {
        // Scoped to this fragment, so every getViewModel() call returns the same instance.
        return ViewModelProviders.of(this).get(MerchantInfoViewModel::class.java)
    }

    /**
     * Rebuilds the rows from the current merchant and needs a non-null listLiveData value; it
     * empties that list in place, resets logoUrl from merchant.logo, and its setValue triggers the
     * list observer.
     */
    private fun loadMerchantItems() {
        val merchant = RuntimeEnv.getInstance().currentMerchant
        val vm = getViewModel() as MerchantInfoViewModel
        if (merchant == null || vm.listLiveData.value == null) {
            ELog.info("MerchantInfoFragment", "门店信息为空！")
            return
        }

        vm.listLiveData.value?.let {
            (it as MutableList<Any>).clear()
            vm.logoUrl = merchant.logo ?: ""

            // isPoi() merchants get rows built from the business data, tip and logo; others get
            // headquarters rows from the merchant alone.
            val items = if (merchant.isPoi())
                ShopInfoItemBuilder.buildPoiInfoItems(merchant, vm.shopBusinessLiveData.value, vm.bussinessTipLiveData.value, vm.logoUrl)
            else
                ShopInfoItemBuilder.buildHeadquartersItems(merchant)
            vm.listLiveData.setValue(items)
        }
    }

    /**
     * Missing bounds default to 10:00 and 22:00, and the confirm listener is attached after
     * show().
     */
    private fun showTimeDurationDialog(startTime:String?, endTime: String?) {
        context?.let{
            timeDurationChooseDialog = TimeOfDayDialog(it)
            if (startTime != null) {
                timeDurationChooseDialog.startTime = startTime
            }else{
                timeDurationChooseDialog.startTime = "10:00"
            }
            if (endTime != null) {
                timeDurationChooseDialog.endTime = endTime
            }else{
                timeDurationChooseDialog.endTime = "22:00"
            }
            timeDurationChooseDialog.show()
            timeDurationChooseDialog.setOnConfirmListener{ start, end ->
                val startTimeLong = DateUtils.parseDate(start, SimpleDateFormat("HH:mm", Locale.getDefault()))
                val endTimeLong = DateUtils.parseDate(end, SimpleDateFormat("HH:mm", Locale.getDefault()))
                // A start later than the end, such as 22:00 to 08:00, is rejected with a toast and
                // the dialog stays open; equal times pass.
                if (DateUtils.toMillis(startTimeLong) > DateUtils.toMillis(endTimeLong)){
                    ToastUtils.showLongToast("开始时间需要小于结束时间，请修改")
                    return@setOnConfirmListener
                }else if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)){
                    return@setOnConfirmListener
                }
                timeDurationChooseDialog.dismiss()
                // Only adapter items change here, not listLiveData, so a later list emission
                // replaces this edit.
                adapter.setItems(ShopInfoItemBuilder.setBusinessTimeRange(adapter.items,start,end))
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The wheel starts at the hour parsed from clearingTime and falls back to 0 when clearingTime
     * is empty or parseHour returns null.
     */
    private fun showHourPicker() {
        if (activity == null) return
        
        val vm = getViewModel() as MerchantInfoViewModel
        var selectedHour = 0
        if (!TextUtils.isEmpty(vm.clearingTime)) {
            val parsedHour = ShopInfoItemBuilder.parseHour(vm.clearingTime)
            selectedHour = parsedHour?.toInt() ?: 0
        }
        
        hourDialog.setAdapter(HourWheelAdapter(), false, selectedHour)
        hourDialog.setSelected(intArrayOf(selectedHour))
        hourDialog.setCancelText(ResourceUtils.getString2(com.sankuai.ngboss.R.string.cancel))
        hourDialog.setConfirmText(ResourceUtils.getString2(com.sankuai.ngboss.R.string.ng_confirm_text))
        hourDialog.setListener(object : WheelDialogListener<HourItem> {
            override fun onConfirm(datas: ArrayList<HourItem>, dialog: Dialog) {
                if (datas.isEmpty()) return
                // For an hour of "06" this stores "06:00:00", then requests business data by type;
                // the dialog stays open until the tip observer dismisses it.
                vm.clearingTime = datas[0].hour + ":00:00"
                val vm = getViewModel() as MerchantInfoViewModel
                val merchant = RuntimeEnv.getInstance().currentMerchant
                if (merchant != null) {
                    val poiId = merchant.poiId
                    if (poiId != null) {
                        vm.loadShopBusinessByType(poiId)
                    }
                }
            }

            override fun onCancel() {
                hourDialog.dismiss()
            }
        })
        hourDialog.show()
    }
    
    private fun uploadImage() {
        // Uploads through the given endpoint; in the callback only a non-null URL updates logoUrl
        // and the logo row, and any other outcome shows the upload-failed toast.
        PickImageHelper.pickImageWithOptions(
            context,
            ShopInfoItemBuilder.buildImageParams(),
            "/api/v1/cashier/images/ba-token",
            "",
            null, object : ImageUploadCallback { override fun onUploaded(bean: ImageBean?) {
                ELog.info("MerchantInfoFragment", "onUploaded: $bean")
            var success = false
            if (bean != null && bean.url != null) {
                val vm = getViewModel() as MerchantInfoViewModel
                vm.logoUrl = bean.url ?: ""
                val items = ShopInfoItemBuilder.applyLogoUrl(vm.listLiveData.value, vm.logoUrl)
                if (items != null) {
                    vm.listLiveData.value = items
                    success = true
                }
            }
            if (!success) {
                showToast(getString(R.string.ng_upload_fail))
            }
        } })
    }

    /**
     * Runs on the main thread, so it can safely set listLiveData.value; the list is updated only
     * when applyLogoUrl returns a non-null list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getNewUrl(picEditEvent: PicEditEvent) {
        val vm = getViewModel() as MerchantInfoViewModel
        vm.logoUrl = picEditEvent.url
        val items = ShopInfoItemBuilder.applyLogoUrl(vm.listLiveData.value, vm.logoUrl)
        if (items != null) {
            vm.listLiveData.value = items
        }
    }

    /**
     * Closes the page on this event only while the fragment is attached to an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFinishPageTransfer(finishTransfer: FinishPageEvent) {
        if (activity != null) {
            finishPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onInitBusinessView.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
