/*
 * Shows a paged, searchable list of stores with a province and city filter popup, and switches the
 * app's current merchant when a store is picked. Every list request goes through queryMerchants
 * with the page, filterType, the search text without spaces and the selected city ids. Results
 * arrive in storeStatusLiveData, where the view model's isSwitching flag decides whether they
 * replace or extend the list. A tap runs validateLogin, then selectMerchant after a positive
 * result, and merchantLiveData finally writes the merchant into RuntimeEnv and finishes the
 * activity. The filter popup's open state lives in loadingState, and provinceAdapter holds deep
 * copies of provinceListLiveData, with cityAdapter showing the cities of the province at
 * selectedIndex.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.commonutils.GsonUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.AuthManager
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener
import com.sankuai.ngboss.baselibrary.ui.dialog.UrlClickListener
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.LoginPoiListBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ChooseStoreItem
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.ProvinceItemBinderVO
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.SelectMerchantVO
import com.sankuai.ngboss.mainfeature.main.choosestore.viewmodel.ChooseStoreViewModel
import com.sankuai.ngboss.mainfeature.mrn.greyscale.GreyScaleHelper
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setting.view.ConfirmDialog
import java.lang.reflect.Type

/**
 * 选择门店界面
 */
class ChooseStoreFragment : BaseStateFragment<BaseViewModel>() {

    /**
     * Created in onInitBusinessView; being lateinit, any access before that throws.
     */
    private lateinit var mBinding: LoginPoiListBinding

    /**
     * Its item count is compared with the view model's merchantCount to decide whether another
     * page exists.
     */
    private val storeAdapter = ChooseStoreAdapter()

    // 0: 省列表, 1: 市列表
    private val provinceAdapter = ProvinceCityAdapter(0)

    /**
     * Right-hand column; its items are replaced wholesale by showCities each time another province
     * is shown.
     */
    private val cityAdapter = ProvinceCityAdapter(1)

    /**
     * Index into provinceAdapter.items of the province whose cities are shown; reset to 0 whenever
     * the province list is rebuilt.
     */
    private var selectedIndex = 0

    /**
     * Last page requested. loadNextPage raises it, and it drops back to 1 only when a replacing
     * result arrives, not when the page-1 request is sent.
     */
    private var page = 1

    // Set while a next page is on its way, so scrolling at the bottom asks for no other until it arrives.
    private var loadingNextPage = false

    /**
     * Passed unchanged into every queryMerchants call, so it must be set before onFragmentAdd
     * sends the first request.
     */
    private var filterType = 0

    /**
     * Null makes loadGeoInfo receive null instead of a one-element list, and leaves
     * RuntimeEnv.tenantId null after a switch.
     */
    private var tenantId: Long? = null

    /**
     * Applied once in onInitBusinessView, so setTitleText has to run before the view is built to
     * take effect.
     */
    private var title = ""

    /**
     * Written to RuntimeEnv only after the switched merchant arrives, not when the setter is
     * called.
     */
    private var hqMerchantNo: String? = null


    /**
     * Returns a ChooseStoreViewModel; every cast of viewModel to that type in this class depends
     * on it.
     */
    override fun obtainViewModel(): BaseViewModel {
        //创建viewModel
        return createViewModel()
    }

    /**
     * Can be one ahead of what is shown while a next page is still on its way.
     */
    public fun getPage(): Int {
        return page
    }


    //指定需要展示的门店类型
    fun setFilterType(type: Int) {
        filterType = type
    }

    fun getFilterType(): Int {
        return filterType
    }

    //指定标题栏的内容
    fun setTitleText(title: String) {
        this.title = title
    }

    //指定切换门店之后需要记录的总部商户号
    fun setHqMerchantNo2(merchantNo: String?) {
        hqMerchantNo = merchantNo
    }

    //指定切换门店之后需要记录的 tenantId
    fun setTenantId2(tenant: Long?) {
        tenantId = tenant
    }


    /**
     * Builds the screen and registers all observers and listeners, each bound to this fragment as
     * lifecycle owner.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = LoginPoiListBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update while this fragment is active.
        mBinding.setLifecycleOwner(this)
        mBinding.poiListView.setLayoutManager(
            LinearLayoutManager(
                context
            )
        )

        // 监听数据变化
        observeViewModel()

        mBinding.poiListView.adapter = storeAdapter

        mBinding.poiListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A direction of 1 asks about scrolling down, so false means the bottom row is
                // reached; onScrolled fires many times there, and loadNextPage's guard keeps this
                // to one request.
                if (!mBinding.poiListView.canScrollVertically(1)) {
                    loadNextPage()
                }
            }
        })

        //切换完门店之后的处理
        (viewModel as ChooseStoreViewModel).merchantLiveData.observe(
            this
        ) { to: MerchantTO? ->
            if (to != null) {
                // For a non-null merchant, status 1 is shown, then the values handed in by the
                // setters are stored before the merchant itself; a null result shows status 2.
                showStatus(1)
                RuntimeEnv.getInstance().setHqMerchantNo(hqMerchantNo)
                // This replaces the tenant id written by selectMerchant with the one given through
                // setTenantId2.
                RuntimeEnv.getInstance().tenantId = tenantId?.toString()

                RuntimeEnv.getInstance().currentMerchant = to
                val activity: Activity? = activity
                // The activity is null once the fragment is detached, in which case nothing is
                // finished.
                activity?.finish()
            } else {
                showStatus(2)
            }
        }


        // 监听筛选弹窗状态
        (viewModel as ChooseStoreViewModel).dismissLiveData.observe(this) { dismiss ->
            if (dismiss == true) {
                // Only a true value dismisses; false and null both pass false.
                mBinding.cityFilterPopup.setDismiss(true)
            } else {
                mBinding.cityFilterPopup.setDismiss(false)
            }
        }


        // 搜索
        mBinding.storeSearchInput.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged acts; both other callbacks are empty.
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                counts: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Spaces anywhere are removed, so "a b c" is sent as "abc"; each edit asks for
                // page 1 with isSwitching set, so the result replaces the list while the selected
                // cities stay.
                val searchKey = editable.toString().replace(" ", "")
                (viewModel as ChooseStoreViewModel).isSwitching = true
                (viewModel as ChooseStoreViewModel).queryMerchants(
                    1, filterType, searchKey, (viewModel as ChooseStoreViewModel).selectedIdsLiveData.value
                )
            }

        })

        // 点击店铺
        storeAdapter.onItemClickListener = { store ->
            val vo = SelectMerchantVO(
                false, store.getMerchantNo(), store.getTenantId(), store.getPoiId()
            )
            (viewModel as ChooseStoreViewModel).validateLogin(vo)
        }

        // 校验通过后切换店铺
        (viewModel as ChooseStoreViewModel).selectResultLiveData.observe(
            this
        ) { pair: Pair<Boolean, SelectMerchantVO?>? ->
            if (pair != null && pair.second != null) {
                // A false first value is ignored here, leaving the user on this screen.
                if (pair.first) {
                    // second was checked non-null in the condition above.
                    selectMerchant(pair.second!!)
                }
            }
        }

        // 弹窗提示
        (viewModel as ChooseStoreViewModel).resaleMessageLiveData.observe(
            this
        ) { messageVO: Pair<String?, SelectMerchantVO?>? ->
            if (messageVO != null && messageVO.first != null) {
                // The label map carries the store's poi id and is reused by both the view report
                // and the click report.
                val labels = hashMapOf("" to messageVO.second!!.getPoiId())

                Statistics2.reportView(
                    "",
                    "",
                    labels
                )

                // Both ways out of the dialog log the user out: tapping a link logs out then
                // navigates to that url, and the confirm button dismisses, reports the click and
                // logs out.
                val resaleDialog = ConfirmDialog.ConfirmBuilder("")
                    .setHtmlMessage(messageVO.first!!).setTitle("")
                    .setConfirmText(
                        ResourceUtils.getString(
                            R.string.ng_know
                        )
                    )
                    .setUrlListener(UrlClickListener { url: String? ->
                        AuthManager.logout(hostActivity)
                        // Navigation starts after logout, from this fragment.
                        RouterNavigator.navigate(this, url)
                    })
                    .setConfirmListener(DialogClickListener { dialog: Dialog? ->
                        dialog?.dismiss()

                        Statistics2.reportClick(
                            "",
                            "",
                            labels
                        )
                        // Runs after the dialog is dismissed and the click is reported.
                        AuthManager.logout(hostActivity)
                    })

                // Built against hostActivity, the same activity used for both logout calls.
                resaleDialog.build(hostActivity).show()

            }
        }

        // Runs after observeViewModel, so the popup's adapters are attached once observers exist.
        bindAdapters()

        // Uses whatever setTitleText stored before this point.
        setTitle(title)

        return mBinding.root
    }

    /**
     * Attaches both adapters to the popup and wires the reset, confirm, province tap and filter
     * toggle actions.
     */
    fun bindAdapters() {
        mBinding.cityFilterPopup.setAdapterLeft(provinceAdapter)
        mBinding.cityFilterPopup.setAdapterRight(cityAdapter)

        // 市级筛选弹窗
        // 重置按钮点击事件
        mBinding.cityFilterPopup.setOnResetClickListener {
            (viewModel as ChooseStoreViewModel).selectedIdsLiveData.setValue(mutableListOf<Int>())
            // Requires the province list to have loaded before reset is tapped; the fresh copy
            // drops every check mark.
            val list = (viewModel as ChooseStoreViewModel).provinceListLiveData.value!!
            setProvinceList(list)
            selectedIndex = 0
            showCities(selectedIndex)
            provinceAdapter.notifyDataSetChanged()

            // After clearing the ids, the list is asked again from page 1 with the current search
            // text, then the popup is closed through loadingState.
            val searchKey = mBinding.storeSearchInput.text.toString().replace(" ", "")
            (viewModel as ChooseStoreViewModel).isSwitching = true
            (viewModel as ChooseStoreViewModel).queryMerchants(
                1, filterType, searchKey, (viewModel as ChooseStoreViewModel).selectedIdsLiveData.value
            )
            (viewModel as ChooseStoreViewModel).loadingState.postValue(false)
        }

        // 确定按钮点击事件
        mBinding.cityFilterPopup.setOnConfirmClickListener {
            // Rows with city id -1 are left out; for cities [-1, 10, 11] with 10 and 11 checked,
            // the ids sent are [10, 11].
            val idList = mutableListOf<Int>()
            provinceAdapter.items.forEach { province ->
                (province as ProvinceItemBinderVO).getCityList().forEach { city ->
                    if (city.isChecked() && city.getCityId() != -1) {
                        idList.add(city.getCityId())
                    }
                }
            }
            (viewModel as ChooseStoreViewModel).isSwitching = true
            (viewModel as ChooseStoreViewModel).selectedIdsLiveData.setValue(idList)
            (viewModel as ChooseStoreViewModel).loadingState.postValue(false)
            val localList = mutableListOf<Any>()
            provinceAdapter.items.forEach { province ->
                if (province is ProvinceItemBinderVO) {
                    localList.add(
                        ProvinceItemBinderVO(
                            province.getProvinceId(),
                            province.getProvinceName(),
                            province.getPoiCount(),
                            false,
                            province.getCityList()
                        )
                    )
                }
            }
            // Reads selectedIdsLiveData after setValue above, so the query uses the ids just
            // collected.
            val searchKey = mBinding.storeSearchInput.text.toString().replace(" ", "")
            (viewModel as ChooseStoreViewModel).queryMerchants(
                1, filterType, searchKey, (viewModel as ChooseStoreViewModel).selectedIdsLiveData.value
            )
        }
        // 设置点击事件监听器
        provinceAdapter.onItemClickListener = setOnItemClickListener@{ item, position ->
            if (selectedIndex == position) return@setOnItemClickListener
            // Tapping the shown province returns early; otherwise the new row is flagged, the old
            // one unflagged, and both rows redrawn.
            if (item is ProvinceItemBinderVO) {
                // The old index is still held in selectedIndex here, which is why it is updated
                // only at the end.
                item.setSelected(true)
                (provinceAdapter.items[selectedIndex] as ProvinceItemBinderVO).setSelected(false)
                showCities(position)
                provinceAdapter.notifyItemChanged(position)
                provinceAdapter.notifyItemChanged(selectedIndex)
                // Stored last so the previous row could be unflagged and refreshed first.
                selectedIndex = position
            }
        }

        // 初始化状态
        (viewModel as ChooseStoreViewModel).loadingState.postValue(false)

        // Toggles the popup; opening it asks for geo data for the given tenant, and both opening
        // and closing resync check marks.
        mBinding.cityFilterLayout.setOnClickListener {
            val loadingState = (viewModel as ChooseStoreViewModel).loadingState
            // The cast needs a non-null value, which the postValue(false) above supplies.
            loadingState.setValue(!((viewModel as ChooseStoreViewModel).loadingState.value as Boolean))
            if ((viewModel as ChooseStoreViewModel).loadingState.value == true) {
                (viewModel as ChooseStoreViewModel).loadGeoInfo(tenantId?.let { listOf(it) })
            }
            // On open or close, checks are rebuilt from the confirmed ids, so unconfirmed ticks
            // are replaced; with no ids, the list is recopied without checks.
            syncCheckedCities()
        }
    }

    /**
     * Clears the city filter, closes the popup and asks for the current page with no search text;
     * isSwitching is not set, so the result is appended.
     */
    override fun onFragmentAdd() {
        (viewModel as ChooseStoreViewModel).selectedIdsLiveData.postValue(mutableListOf<Int>())
        (viewModel as ChooseStoreViewModel).loadingState.postValue(false)
        (viewModel as ChooseStoreViewModel).queryMerchants(
            page, filterType, null, (viewModel as ChooseStoreViewModel).selectedIdsLiveData.value
        )
    }


    /**
     * 创建选择门店界面的 ViewModel
     */
    protected fun createViewModel(): ChooseStoreViewModel {
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment exists.
        val model =
            ViewModelProviders.of(this).get(
                ChooseStoreViewModel::class.java
            ) as ChooseStoreViewModel
        return model
    }

    /**
     * Binds the store list, popup state, selected cities and province data to the views.
     */
    private fun observeViewModel() {
        // 监听门店列表
        (viewModel as ChooseStoreViewModel).storeStatusLiveData.observe(this) {
            val filterMerchants = mutableListOf<ChooseStoreItem>()
            // Zero when the result is null; only ChooseStoreItem entries are kept for the list.
            storeAdapter.totalCount = it?.getTotalCount() ?: 0
            it?.getMerchantList()?.forEach { item ->
                if (item is ChooseStoreItem) {
                    filterMerchants.add(item)
                }
            }
            // Cleared on every result so the next bottom scroll may ask for more.
            loadingNextPage = false
            // Search, reset and confirm set isSwitching, so their result replaces the list and
            // resets page; next-page and initial results are appended.
            if ((viewModel as ChooseStoreViewModel).isSwitching) {
                storeAdapter.setItems(filterMerchants)
                (viewModel as ChooseStoreViewModel).isSwitching = false
                page = 1
            } else {
                storeAdapter.addItems(filterMerchants)
            }
        }
        // 监听市级筛选当前加载状态
        (viewModel as ChooseStoreViewModel).loadingState.observe(
            this
        ) { loading: Boolean? ->
            if (loading == true) {
                // Open popup: both expand icons hidden, fold icon, mask and popup shown, label in
                // link colour.
                mBinding.expandUnselectedIcon.visibility = View.GONE
                mBinding.expandSelectedIcon.visibility = View.GONE
                mBinding.foldIcon.visibility = View.VISIBLE
                mBinding.merchantListMask.visibility = View.VISIBLE
                mBinding.cityFilterText.setTextColor(
                    ResourceUtils.getColor(
                        R.color.NGLinkColor
                    )
                )
                mBinding.cityFilterPopup.visibility = View.VISIBLE
            } else {
                mBinding.foldIcon.visibility = View.GONE
                mBinding.merchantListMask.visibility = View.GONE
                mBinding.cityFilterPopup.visibility = View.GONE
                // Closed popup: the icon and label colour depend on whether any city ids are
                // selected.
                if ((viewModel as ChooseStoreViewModel).selectedIdsLiveData.value != null && (viewModel as ChooseStoreViewModel).selectedIdsLiveData
                        .value!!.isNotEmpty()
                ) {
                    mBinding.expandUnselectedIcon.visibility = View.GONE
                    mBinding.expandSelectedIcon.visibility = View.VISIBLE
                    mBinding.cityFilterText.setTextColor(
                        ResourceUtils.getColor(
                            R.color.NGLinkColor
                        )
                    )
                } else {
                    mBinding.expandUnselectedIcon.visibility = View.VISIBLE
                    mBinding.expandSelectedIcon.visibility = View.GONE
                    mBinding.cityFilterText.setTextColor(
                        ResourceUtils.getColor(
                            R.color.NGTitleColor
                        )
                    )
                }
            }
        }
        // 监听选择的城市变更
        (viewModel as ChooseStoreViewModel).selectedIdsLiveData.observe(
            this
        ) { list: List<Int>? ->
            if (list != null) {
                // A non-empty list marks the filter active at once; an empty one resets the icon
                // only while the popup is closed.
                if (list.size > 0) {
                    mBinding.expandUnselectedIcon.visibility = View.GONE
                    mBinding.expandSelectedIcon.visibility = View.VISIBLE
                    mBinding.cityFilterText.setTextColor(
                        ResourceUtils.getColor(
                            R.color.NGLinkColor
                        )
                    )
                } else {
                    // Expects loadingState to hold a value whenever the ids change.
                    if (!(viewModel as ChooseStoreViewModel).loadingState.value!!) {
                        mBinding.expandUnselectedIcon.visibility = View.VISIBLE
                        mBinding.expandSelectedIcon.visibility = View.GONE
                        mBinding.cityFilterText.setTextColor(
                            ResourceUtils.getColor(
                                R.color.NGTitleColor
                            )
                        )
                    }
                }
            }
        }
        // 监听省市信息
        (viewModel as ChooseStoreViewModel).provinceListLiveData.observe(
            this
        ) { list: @JvmSuppressWildcards List<ProvinceItemBinderVO?>? ->
            if (list != null) {
                // With no cities selected the adapter gets a fresh copy; otherwise only the check
                // marks on the current adapter items are refreshed, and the new list is not copied
                // in.
                if ((viewModel as ChooseStoreViewModel).selectedIdsLiveData.value
                        .isNullOrEmpty()
                ) setProvinceList(list)
                else syncCheckedCities()
            }
        }
    }

    /**
     * Replaces the adapter's provinces with deep copies of list and shows the first province's
     * cities.
     */
    fun setProvinceList(list: List<ProvinceItemBinderVO?>) {
        copyProvinces(
            provinceAdapter.items,
            list
        )
        provinceAdapter.notifyDataSetChanged()
        selectedIndex = 0
        showCities(0)
    }

    private fun loadNextPage() {
        // With merchantCount 45 and 20 rows shown, page 2 is requested; once 45 rows are present
        // no further request is made.
        if (!loadingNextPage && storeAdapter.items.size < (viewModel as ChooseStoreViewModel).merchantCount) {
            loadingNextPage = true
            page += 1
            (viewModel as ChooseStoreViewModel).queryMerchants(
                page, filterType, mBinding.storeSearchInput.text.toString().replace(" ", ""), (viewModel as ChooseStoreViewModel).selectedIdsLiveData.value
            )
        }
    }

    /**
     * Applies the confirmed city ids to every province's check marks, or recopies the provinces
     * when none are selected.
     */
    private fun syncCheckedCities() {
        if (!(viewModel as ChooseStoreViewModel).selectedIdsLiveData
                .value.isNullOrEmpty()
        ) {
            // For ids [10] and cities [-1, 10, 11], 10 is checked, 11 unchecked and the -1 row
            // keeps its current state; with ids [10, 11], the first row is checked too.
            for (vo in provinceAdapter.items as List<ProvinceItemBinderVO>) {
                val cityList = vo.getCityList()
                // 省下所有城市都已选中时，勾选第一项
                var isProvinceChecked = true
                for (cityVO in cityList) {
                    if ((viewModel as ChooseStoreViewModel).selectedIdsLiveData
                            .value!!.contains(cityVO.getCityId())
                    ) {
                        cityVO.setChecked(true)
                        continue
                    }
                    // Rows with id -1 never clear the province flag and are never unchecked here.
                    if (cityVO.getCityId() != -1) {
                        cityVO.setChecked(false)
                        isProvinceChecked = false
                    }
                }
                if (isProvinceChecked) {
                    cityList[0].setChecked(true)
                }
            }
            provinceAdapter.notifyDataSetChanged()
        } else {
            // Nothing happens when no province data has loaded yet.
            if ((viewModel as ChooseStoreViewModel).provinceListLiveData.value != null) {
                val localList: MutableList<Any> = provinceAdapter.items
                copyProvinces(
                    localList,
                    (viewModel as ChooseStoreViewModel).provinceListLiveData.value!!
                )
                provinceAdapter.notifyDataSetChanged()
                selectedIndex = 0
                showCities(0)
            }
        }
    }

    /**
     * An index past the end of the province list leaves the city column unchanged.
     */
    private fun showCities(selectIndex: Int) {
        if (selectIndex < provinceAdapter.items.size) {
            cityAdapter.items.clear()
            cityAdapter.items.addAll(
                (provinceAdapter.items[selectIndex] as ProvinceItemBinderVO).getCityList()
            )
            cityAdapter.notifyDataSetChanged()
        }
    }

    // 通过 json 深拷贝省市列表
    private fun copyProvinces(
        targetList: MutableList<Any>,
        source: List<ProvinceItemBinderVO?>
    ) {
        // The TypeToken keeps the generic element type so Gson builds ProvinceItemBinderVO objects
        // rather than maps.
        val targetType: Type = object : TypeToken<List<ProvinceItemBinderVO>>() {}.type
        targetList.clear()
        // The JSON round trip yields new objects, so checks changed in the adapter leave the
        // source list untouched.
        val result = GsonUtils.fromJson<MutableList<ProvinceItemBinderVO>>(GsonUtils.toJson(source), targetType)
        targetList.addAll(result)
    }

    /**
     * Only a different merchant number triggers a switch; picking the current merchant just closes
     * the page.
     */
    private fun selectMerchant(vo: SelectMerchantVO) {
        // 切换店铺
        if (RuntimeEnv.getInstance().getMerchantNo() != vo.getMerchantNo()) {
            RuntimeEnv.getInstance().setMerchantNo(vo.getMerchantNo())
            // Number and tenant id are written before the strategy request, so the loads that
            // follow see the new merchant.
            RuntimeEnv.getInstance().tenantId = vo.getTenantId().toString()

            // 先请求策略接口, 再请求数据
            GreyScaleHelper.requestStrategy {
                // Both loads run only inside the strategy callback, after the strategy request
                // returns.
                if (vo.isHq()) {
                    (viewModel as ChooseStoreViewModel).loadHeadquarters()
                } else {
                    (viewModel as ChooseStoreViewModel).loadPoiMerchants()
                }
                // Set in the same callback, after the chosen load has been started.
                RuntimeEnv.getInstance().hasStoreChanged = true
            }
        } else {
            finishPage()
        }
    }

    // View 缓存
    var viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

    /**
     * 清空 View 缓存
     */
    fun clearViewCache() {
        // Drops every cached view so none is kept once the view is destroyed.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after the base class has torn down the view.
        clearViewCache()
    }
}
