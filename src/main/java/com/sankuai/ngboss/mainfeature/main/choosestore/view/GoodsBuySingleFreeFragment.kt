/*
 * Shows a searchable, area-filterable list of headquarters, organisations and stores, and lets the
 * user pick one as the runtime merchant. onInitBusinessView registers a binder for each item class
 * on one MultiTypeAdapter and routes row clicks to ChooseStoreViewModel.validateLogin.
 * bindObservers feeds the view model's LiveData back into the list, the province/city panel and
 * dialogs. A validated pick returns on selectResultLiveData, and switchMerchant updates RuntimeEnv
 * and loads headquarters or store data; a non-null merchantLiveData then finishes the host
 * activity. The panel edits its own copies of the province items, and selectedIdsLiveData holds
 * the confirmed city ids that every search sends.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.commonutils.CollectionUtils
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.brand.BrandManager
import com.sankuai.ngboss.baselibrary.monitor.LoginMonitor
import com.sankuai.ngboss.baselibrary.runtime.AuthManager
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.runtime.merchant.OrgType
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmListener
import com.sankuai.ngboss.baselibrary.ui.dialog.UrlSpanClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.databinding.FragmentChooseStoreBinding
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportCache
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportManager
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ChooseStoreItem
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.DividerItemVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.HqItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.HqPoiItemVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.OrgItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ProvinceItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.SelectMerchantVO
import com.sankuai.ngboss.mainfeature.main.choosestore.viewmodel.ChooseStoreViewModel
import com.sankuai.ngboss.mainfeature.mrn.greyscale.GreyScaleHelper
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setting.view.ConfirmDialog
import java.lang.reflect.Type
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Must be hosted by ChooseStoreActivity: onCreate reads its static flags, and the merchant
 * observer casts the activity to it before finishing.
 */
class GoodsBuySingleFreeFragment : BaseStateFragment<ChooseStoreViewModel>() {
    private lateinit var binding: FragmentChooseStoreBinding
    /**
     * When true, onFragmentAdd restores the saved org type through handleOrgType, and a null
     * merchant result shows status 2.
     */
    private var autoResolveOrg = false
    /**
     * Besides title bar visibility, this picks the startup path in onFragmentAdd: true loads the
     * full merchant list at once.
     */
    private var showTitleBar = false

    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Index into provinceAdapter.items of the province whose cities are shown in cityAdapter.
     */
    private var selectedProvinceIndex = 0
    /**
     * Ids of org rows toggled by their arrow, sent with every loadMerchants call; unlike the
     * confirm listener's local list, it never holds city ids.
     */
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * provinceAdapter feeds the panel's left column and cityAdapter its right column, as wired in
     * initProvinceLists.
     */
    private val provinceAdapter = ProvinceCityAdapter(0)
    private val cityAdapter = ProvinceCityAdapter(1)
    /**
     * Set in onFragmentAdd so the search watcher skips one empty-keyword reload; the first
     * afterTextChanged always clears it.
     */
    private var fragmentAdded = false

    /**
     * Scoped to this fragment by createViewModel, so the view model lives as long as the fragment.
     */
    override fun obtainViewModel(): ChooseStoreViewModel? = createViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags are read here because onInitBusinessView and onFragmentAdd depend on them.
        autoResolveOrg = ChooseStoreActivity.isAutoResolveOrg()
        showTitleBar = ChooseStoreActivity.isShowTitleBar()
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View? {
        setTitle("")
        setTitleBarVisibility(showTitleBar)
        setNoticeButtonListener {
            // 重试
            viewModel.loadMerchantList()
        }
        showStatus(3)
        setNoticeText("")
        binding = FragmentChooseStoreBinding.inflate(
            inflater,
            container,
            false
        )

        // MultiTypeAdapter picks a binder by item class, so every item in merchantListLiveData
        // must be one of these five registered classes.
        multiTypeAdapter.register(DividerItemVO::class.java, DivideAdapter())
        val hqAdapter = HqAdapter()
        multiTypeAdapter.register(OrgItemBinderVO::class.java, hqAdapter)
        val poiItemBinder = PoiItemBinder()
        multiTypeAdapter.register(ChooseStoreItem::class.java, poiItemBinder)
        multiTypeAdapter.register(HqPoiItemVO::class.java, HqPoiItemBinder())
        val merchantAdapter = MerchantAdapter(this)
        multiTypeAdapter.register(HqItemBinderVO::class.java, merchantAdapter)
        binding.storeList.adapter = multiTypeAdapter
        binding.storeList.layoutManager = LinearLayoutManager(context)
        initProvinceLists()
        /**
         * 企业，分公司的点击间头箭头点击
         */
        hqAdapter.arrowClickListener = {
            if (selectedIds.contains(it.id)) {
                // A second tap on the same arrow removes the id. The list is then reloaded with
                // the raw keyword, spaces included, and the confirmed city ids.
                selectedIds.remove(it.id)
            } else {
                selectedIds.add(it.id)
            }
            viewModel.loadMerchants(
                binding.searchInput.text.toString(),
                selectedIds,
                false,
                null,
                null,
                viewModel.selectedIdsLiveData.value
            )
        }
        // Org rows and merchant rows pass isHq true, so switchMerchant later loads headquarters
        // data for them.
        hqAdapter.itemClickListener = {
            val vo = SelectMerchantVO(true, it.merchantNo, it.tenantId, it.poiId)
            viewModel.validateLogin(vo)
        }
        merchantAdapter.itemClickListener = {
            val vo = SelectMerchantVO(true, it.merchantNo, it.tenantId, it.poiId)
            viewModel.validateLogin(vo)
        }
        // Store rows pass isHq false, so switchMerchant loads store merchants instead.
        poiItemBinder.onItemClickListener = {
            val vo = SelectMerchantVO(false, it.merchantNo, it.tenantId, it.poiId)
            viewModel.validateLogin(vo)
        }
        // Clearing the text fires the search watcher, which reloads with an empty keyword unless
        // the post-add skip applies.
        binding.clearSearch.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            binding.clearSearch.visibility = View.GONE
            binding.searchInput.text.clear()
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button shows only while the input has focus and holds text; losing
                // focus alone does not fire this.
                if (binding.searchInput.hasFocus()) {
                    if (!StringUtils.isEmpty(binding.searchInput.text.toString())) {
                        binding.clearSearch.visibility = View.VISIBLE
                    } else {
                        binding.clearSearch.visibility = View.GONE
                    }
                } else {
                    binding.clearSearch.visibility = View.GONE

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The search key only hides the keyboard and consumes the action, because searching
        // already happens on every text change.
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    return true
                }
                return false
            }

        })
        // bindObservers adds the search watcher after the one above, so the clear button updates
        // before each search.
        bindObservers()
        return binding.root
    }

    /**
     * Wires the province/city panel. Confirm and reset write selectedIdsLiveData and search, and
     * loadingState opens or closes the panel.
     */
    fun initProvinceLists() {
        binding.areaFilterView.setAdapterLeft(provinceAdapter)
        binding.areaFilterView.setAdapterRight(cityAdapter)

        binding.areaFilterView.setOnResetClickListener {
            // Cities are cleared first, so with an empty keyword searchMerchants falls back to
            // loadMerchantList.
            viewModel.selectedIdsLiveData.value = arrayListOf()
            // 重置区域筛选
            val provinces = viewModel.provinceListLiveData.value!!
            // Rebuilds fresh province copies, which drops every unconfirmed check, then shows the
            // first province again.
            updateProvinces(provinces)
            selectedProvinceIndex = 0
            showCitiesForProvince(0)
            provinceAdapter.notifyDataSetChanged()
            viewModel.isSwitching = true
            searchMerchants(binding.searchInput.text.toString().replace(" ", ""))
            // Setting loadingState to false closes the panel through its observer.
            viewModel.loadingState.value = false
        }

        // Gathers checked cities from every province, not just the shown one, and never sends
        // entries whose cityId is -1. Example: checks on 101 and -1 in one province and 205 in
        // another give [101, 205].
        binding.areaFilterView.setOnConfirmClickListener {
            var selectedIds: MutableList<Int> = arrayListOf()
            provinceAdapter.items.forEach {
                (it as ProvinceItemBinderVO).cityList.forEach { cityVo ->
                    if (cityVo.isChecked && cityVo.cityId != -1) {
                        selectedIds.add(cityVo.cityId)
                    }
                }
            }
            viewModel.isSwitching = true
            // The observers restyle the area label from this value once the panel closes below.
            viewModel.selectedIdsLiveData.value = selectedIds
            viewModel.loadingState.value = false

            val list = mutableListOf<ProvinceItemBinderVO>()
            provinceAdapter.items.forEach {
                (it as? ProvinceItemBinderVO)?.let {
                    list.add(ProvinceItemBinderVO(it.provinceId, it.provinceName, it.poiCount, false, it.cityList))
                }
            }
            searchMerchants(binding.searchInput.text.toString().replace(" ", ""))
        }

        // Tapping the current province does nothing. Otherwise the highlight moves to the tapped
        // province and its cities replace the right column.
        provinceAdapter.onItemClickListener = { vo, position ->
            if (selectedProvinceIndex != position && vo is ProvinceItemBinderVO) {
                vo.isSelected = true
                (provinceAdapter.items[selectedProvinceIndex] as ProvinceItemBinderVO).isSelected = false
                showCitiesForProvince(position)
                provinceAdapter.notifyItemChanged(position)
                // This still refers to the old index, so the old row is redrawn without its
                // highlight before the index moves.
                provinceAdapter.notifyItemChanged(selectedProvinceIndex)
                selectedProvinceIndex = position
            }
        }
        // Starts non-null because the area click and the selectedIds observer both unwrap
        // loadingState with !!.
        viewModel.loadingState.value = false
        binding.areaFilter.setOnClickListener {
            // Toggles the panel: opening fetches geo data, closing resets the province index to 0.
            viewModel.loadingState.value = !viewModel.loadingState.value!!
            if (viewModel.loadingState.value == true) {
                viewModel.loadGeoInfo()
            } else {
                selectedProvinceIndex = 0
            }
            // Reapplies confirmed selections on every toggle. With none confirmed, the province
            // copies are rebuilt, so checks made without confirming do not survive.
            syncCityCheckedState()
        }

    }

    /**
     * switchMerchant also calls this when the chosen merchant is already current, so that path
     * reports the same cancel event.
     */
    override fun finishPage() {
        super.finishPage()
        // 监控点：去修改门店(用户取消)
        LoginMonitor.reportFailure(3838438, "user_cancel")
    }

    private fun bindObservers() {
        // On an empty or null list the recycler is hidden but keeps its old items.
        viewModel.merchantListLiveData.observe(this) { merchants ->
            if (merchants == null || CollectionUtils.isEmpty(merchants)) {
                // 显示空数据
                binding.storeList.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.storeList.visibility = View.VISIBLE
                multiTypeAdapter.setItems(merchants)
                multiTypeAdapter.notifyDataSetChanged()
            }
        }
        // A loaded merchant ends selection. A null one shows status 2 only in auto-resolve mode.
        viewModel.merchantLiveData.observe(this) { merchant: MerchantTO? ->
            if (merchant != null && activity != null) {
                (activity as ChooseStoreActivity).finish()
            } else if (autoResolveOrg) {
                showStatus(2)
            }
        }
        // Any error toast also sends the user back to login.
        viewModel.errorToast.observe(this) { err ->
            showToast(err)
            AuthManager.redirectToLogin(requireActivity())
        }
        // The freeze message stays until the dialog is confirmed, then redirects to login.
        viewModel.freezeMessage.observe(this) { err ->
            showDialog(err, "") { AuthManager.redirectToLogin(requireActivity()) }
        }

        // Open panel: up arrow, mask and link colour. Closed: the arrow and colour show whether
        // any cities are confirmed.
        viewModel.loadingState.observe(this) {
            if (it == true) {
                binding.areaArrowNormal.visibility = View.GONE
                binding.areaArrowSelected.visibility = View.GONE
                binding.areaArrowUp.visibility = View.VISIBLE
                binding.areaMask.visibility = View.VISIBLE
                binding.areaText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor))
                binding.areaFilterView.visibility = View.VISIBLE
            } else {
                binding.areaArrowUp.visibility = View.GONE
                binding.areaMask.visibility = View.GONE
                binding.areaFilterView.visibility = View.GONE
                if (viewModel.selectedIdsLiveData.value != null && viewModel.selectedIdsLiveData.value!!.size > 0) {
                    binding.areaArrowNormal.visibility = View.GONE
                    binding.areaArrowSelected.visibility = View.VISIBLE
                    binding.areaText.setTextColor(
                        ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor)
                    )
                } else {
                    binding.areaArrowNormal.visibility = View.VISIBLE
                    binding.areaArrowSelected.visibility = View.GONE
                    binding.areaText.setTextColor(
                        ResourceUtils.getColor(AppResources.ColorRes.NGTitleColor)
                    )
                }
            }
        }

        // Repeats the closed-panel styling when selected cities change. An empty list while the
        // panel is open leaves the styling as loadingState set it.
        viewModel.selectedIdsLiveData.observe(this) {
            if (it != null) {
                if (it.size > 0) {
                    binding.areaArrowNormal.visibility = View.GONE
                    binding.areaArrowSelected.visibility = View.VISIBLE
                    binding.areaText.setTextColor(
                        ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor)
                    )
                } else if (!viewModel.loadingState.value!!) {
                    binding.areaArrowNormal.visibility = View.VISIBLE
                    binding.areaArrowSelected.visibility = View.GONE
                    binding.areaText.setTextColor(
                        ResourceUtils.getColor(AppResources.ColorRes.NGTitleColor)
                    )
                }
            }
        }

        // With no confirmed cities, new province data replaces the panel's copies. Otherwise the
        // existing copies keep their objects and only their checks are recomputed.
        viewModel.provinceListLiveData.observe(this) { provinces ->
            if (provinces != null) {
                //如果当前选中为空时，清单更新时，重置为全国
                if (viewModel.selectedIdsLiveData.value.isNullOrEmpty()) {
                    updateProvinces(provinces)
                } else {
                    syncCityCheckedState()
                }
            }
        }

        // Passes the dismiss flag straight to the filter view; null counts as false.
        viewModel.dismissLiveData.observe(this) {
            if (it == true) {
                binding.areaFilterView.updateDismissState(true)
            } else {
                binding.areaFilterView.updateDismissState(false)
            }
        }

        // The pair's first value gates the switch: only a true flag with a non-null
        // SelectMerchantVO reaches switchMerchant.
        viewModel.selectResultLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            it.second?.let { selectVo ->
                (if (it.first) selectVo else null)?.let { vo ->
                    switchMerchant(vo)
                }
            }

        }
        // The pair holds an HTML message and an object whose poiId goes into both statistics maps.
        // Nothing is shown without a message.
        viewModel.resaleMessageLiveData.observe(this) {
            it ?: return@observe
            it.first?.let { message ->
                val map = hashMapOf("" to it.second?.poiId)
                Statistics2.reportEvent(
                    "",
                    "",
                    map
                )
                ConfirmDialog.ConfirmBuilder("")
                    .setHtmlMessage(message)
                    .setTitle("")
                    .setConfirmText(ResourceUtils.getString(AppResources.StringRes.ng_know))
                    .setUrlListener(UrlSpanClickListener { url ->
                        AuthManager.redirectToLogin(hostActivity)
                        // The link redirects to login first, then navigates to the tapped URL from
                        // this fragment.
                        RouterNavigator.navigate(this@GoodsBuySingleFreeFragment, url)
                    })
                    .setConfirmListener(ConfirmListener { dialog ->
                        dialog?.dismiss()
                        Statistics2.reportAction(
                            "",
                            "",
                            map
                        )
                        // Confirming dismisses the dialog, reports the action and redirects to
                        // login.
                        AuthManager.redirectToLogin(hostActivity)
                    }).build(hostActivity).show()
            }
        }

        // Added after the clear-button watcher, so each text change runs the search through
        // createSearchWatcher.
        binding.searchInput.addTextChangedListener(createSearchWatcher())
    }

    /**
     * 创建viewmodel
     */
    protected fun createViewModel(): ChooseStoreViewModel = ViewModelProviders.of(this).get(ChooseStoreViewModel::class.java)

    /**
     * fragmentAdded is set before either path runs. Without a title bar the cities are cleared and
     * the panel closed, so later searches start from no area filter.
     */
    override fun onFragmentAdd() {
        fragmentAdded = true
        if (showTitleBar) {
            viewModel.loadMerchantList()
        } else {
            if (autoResolveOrg) {
                handleOrgType()
            }
            viewModel.selectedIdsLiveData.value = arrayListOf()
            viewModel.loadingState.value = false
        }
    }

    /**
     * 输入框变动监听刷新等操作
     */
    private fun createSearchWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // All spaces are removed, so "ab c" searches as "abc".
                val keyword = s.toString().replace(" ", "")
                //如果已经被自动刷新过了，就在首次跳过
                if (StringUtils.isEmpty(keyword) && fragmentAdded) {
                    fragmentAdded = false;
                    return
                }
                searchMerchants(keyword)
                fragmentAdded = false;
            }
        }
    }

    /**
     * Three cases. A new merchant resets runtime and support state, then loads data after grey ids
     * arrive. The same merchant without a loaded currentMerchant loads without that reset.
     * Otherwise the page just closes.
     */
    private fun switchMerchant(vo: SelectMerchantVO) {
        if (RuntimeEnv.getInstance().getMerchantNo() != vo.merchantNo) {
            RuntimeEnv.getInstance().setMerchantNo(vo.merchantNo)
            RuntimeEnv.getInstance().tenantId = vo.tenantId.toString()
            // Cache and support entrance are refreshed for the new merchant before the grey-id
            // fetch completes.
            SmartSupportCache.updateCache(0L)
            if (!BrandManager.isLightBoat()) {
                SmartSupportManager.loadDoraEntrance()
            }
            GreyScaleHelper.fetchGreyIds {
                if (vo.isHq) {
                    viewModel.loadHeadquarters()
                } else {
                    viewModel.loadPoiMerchants()
                }
                // Marked only after the grey-id callback, together with the load it starts.
                RuntimeEnv.getInstance().hasStoreChanged = true
            }
        } else if (RuntimeEnv.getInstance().currentMerchant == null) {
            // 同一门店但尚未加载门店信息
            if (vo.isHq) viewModel.loadHeadquarters() else viewModel.loadPoiMerchants()
        } else {
            // 直接进入门店
            finishPage()
        }
    }


    /**
     * Restores the last org type stored under sp_org_type. Any other value, including an unset
     * one, shows the title bar and runs an empty search, which loads the full list when no cities
     * are selected.
     */
    private fun handleOrgType() {
        val orgType: Int = SpHelper.getInstance().getInt("sp_org_type")
        if (orgType == OrgType.HEADQUARTERS.code()) {
            viewModel.loadHeadquarters()
        } else if (orgType == OrgType.POI.code()) {
            viewModel.loadPoiMerchants()
        }
        else {
            setTitleBarVisibility(true)
            searchMerchants("")
        }
    }

    /**
     * With no confirmed cities and an empty keyword this loads the unfiltered list. Otherwise it
     * passes the keyword, expanded org ids, a true flag and the city ids to loadMerchants.
     */
    private fun searchMerchants(keyword: String) {
        val selectedCities = viewModel.selectedIdsLiveData.value
        //未选中区域且输入框为空时
        if (selectedCities.isNullOrEmpty() && StringUtils.isEmpty(
                keyword
            )
        ) {
            viewModel.loadMerchantList()
        } else {
            viewModel.loadMerchants(
                keyword,
                selectedIds,
                true,
                null,
                null,
                viewModel.selectedIdsLiveData.value
            )
        }
    }

    /**
     * 展示某个省所对应的市
     */
    private fun showCitiesForProvince(position: Int) {
        // The right column receives the same city objects held by the province item, so checks
        // made there change provinceAdapter's data directly.
        if (position < provinceAdapter.items.size) {
            cityAdapter.items.clear()
            cityAdapter.items.addAll((provinceAdapter.items[position] as ProvinceItemBinderVO).cityList as MutableList<Any>)
            cityAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Example with confirmed ids [101] and cities [-1, 101, 102]: 101 is checked and 102
     * unchecked, so allYes is false. The -1 entry is left as it was. If every non -1 city is
     * confirmed, the first entry is checked too.
     */
    private fun syncCityCheckedState() {
        if (!viewModel.selectedIdsLiveData.value.isNullOrEmpty()) {
            provinceAdapter.items.forEach {
                it as ProvinceItemBinderVO
                var allYes = true
                it.cityList.forEach {
                    if (viewModel.selectedIdsLiveData.value!!.contains(it.cityId)) {
                        it.isChecked = true
                    } else if (it.cityId != -1) {
                        it.isChecked = false
                        allYes = false
                    }

                }
                if (allYes) {
                    it.cityList[0].isChecked = true
                }
            }
            provinceAdapter.notifyDataSetChanged()
        } else {
            if (viewModel.provinceListLiveData.value != null) {
                // With no confirmed cities the copies are rebuilt from the view model's list, and
                // the first province's cities are shown.
                replaceItems(provinceAdapter.items, viewModel.provinceListLiveData.value!!)
                provinceAdapter.notifyDataSetChanged()
                showCitiesForProvince(0)
            }

        }
    }

    // 定义类型令牌
    private class ProvinceListTypeToken : TypeToken<MutableList<ProvinceItemBinderVO?>?>()

    // 执行替换操作
    private fun replaceItems(items: MutableList<Any>, newItems: List<ProvinceItemBinderVO?>?) {
        /**
         * Round-trips through JSON, so the adapter gets new objects and panel edits never touch
         * the objects in provinceListLiveData.
         */
        val type: Type = ProvinceListTypeToken().getType()
        items.clear()
        items.addAll(GsonUtils.fromJson(GsonUtils.toJson(newItems), type))

    }

    /**
     * Does not reset selectedProvinceIndex; callers that need province 0 highlighted reset it
     * themselves, as the reset listener does.
     */
    fun updateProvinces(list: List<ProvinceItemBinderVO?>) {
        replaceItems(provinceAdapter.items, list)
        provinceAdapter.notifyDataSetChanged()  // 通知适配器数据已改变
        showCitiesForProvince(0)

    }


}
