/*
 * Shows the home page as a pull-to-refresh list built from two sources: rows from LBHomeViewModel
 * and, for head-office merchants, cards from HomeViewModel. Each LiveData observer stores its own
 * latest list, and both observers pass homeRows followed by chainCards to the adapter, so an
 * update from one source keeps the other's items. loadData starts both loads and runs from
 * onResume when a flag is set, from the notice button, from pull-to-refresh and from EventBus
 * events. Item classes and component ids pick the binder for each row. The fragment registers with
 * EventBus when it is added and unregisters when it is removed.
 */
package com.sankuai.ngboss.mainfeature.home.view

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.model.event.RoleChangedEvent
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.databinding.LbHomeFragmentBinding
import com.sankuai.ngboss.mainfeature.Result2
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper
import com.sankuai.ngboss.mainfeature.home.DividerDecoration
import com.sankuai.ngboss.mainfeature.home.viewmodel.LBHomeViewModel
import com.sankuai.ngboss.mainfeature.main.MainFeatureEvent
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.AppCardType
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.HomeModuleType
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.ComponentBinder
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeComponentAdapter
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.LifecycleMultiTypeAdapter
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.MrnContainerViewBinder
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.PaymentDetailAdapter
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.ReportAdapter
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.SingleSmartAdapter
import com.sankuai.ngboss.mainfeature.main.home.viewmodel.HomeViewModel
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.MultiTypeDiffCallback
import com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshLayout
import me.drakeet.multitype.MultiTypeAdapter
import com.sankuai.ngboss.mainfeature.main.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseBusinessFragment<BaseViewModel>() {
    private lateinit var mBinding: LbHomeFragmentBinding
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Events set roleChanged and menuChanged, and onResume reads them. needsRefresh starts true,
     * so the first onResume always loads.
     */
    private var roleChanged = false
    private var menuChanged = false
    private var needsRefresh = true
    /** The chain home's data cards (HQ only), listed after the home page's own rows. */
    private lateinit var chainViewModel: HomeViewModel
    /**
     * The latest list from each source. Both start empty, so whichever source arrives first is
     * shown alone until the other arrives.
     */
    private var homeRows: List<Any> = emptyList()
    private var chainCards: List<Any> = emptyList()

    private var adapter = LifecycleMultiTypeAdapter()
    /**
     * Every list update goes through this wrapper with setItems rather than going to adapter
     * directly.
     */
    private val multiTypeAdapter = MultiTypeDiffCallback(adapter)

    override fun obtainViewModel(): BaseViewModel = createViewModel()

    /**
     * The fragment's viewModel comes from here, and the later casts of viewModel to
     * LBHomeViewModel depend on it.
     */
    protected fun createViewModel(): LBHomeViewModel {
        return ViewModelProviders.of(this)[LBHomeViewModel::class.java]
    }

    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        setTitleBarVisibility(false)
        mBinding = LbHomeFragmentBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        // Must be created before initRecyclerView, which passes chainViewModel to
        // HomeComponentAdapter.
        chainViewModel = ViewModelProviders.of(this)[HomeViewModel::class.java]
        initRecyclerView()
        chainViewModel.listVosLiveData.observe(this) { cards ->
            chainCards = cards ?: emptyList()
            multiTypeAdapter.setItems(homeRows + chainCards)
        }

        (viewModel as LBHomeViewModel).getCardsLiveData().observe(this) { menuCards -> onMenuListChanged(menuCards) }
        (viewModel as LBHomeViewModel).getLoadingLiveData().observe(this) { loading -> onQueryResult(loading) }
        return mBinding.root
    }

    /**
     * A null list is ignored. The scroll is posted to the view's queue so that it runs after the
     * new items have been handed to the adapter.
     */
    private fun onMenuListChanged(list: List<Any>?) {
        if (list != null) {
            setRefreshing(true)
            showStatus(1)
            homeRows = list
            multiTypeAdapter.setItems(homeRows + chainCards)

            mBinding.recyclerView.post { scrollListToTop() }
        }
    }

    private fun scrollListToTop() {
        mBinding.recyclerView.scrollToPosition(0)
    }

    /**
     * A value of true shows status 2 with the notice text, passes false to setRefreshing and shows
     * the failure toast. A false or null value (getOrDefault falls back to false) shows status 1
     * and passes true.
     */
    private fun onQueryResult(loading: Boolean?) {
        if (BooleanUtils.getOrDefault(loading, false)) {
            showStatus(2)

            setNoticeText(getNoticeText())
            setRefreshing(false)

            showToast("查询失败，请稍后重试")

        } else {
            showStatus(1)
            setRefreshing(true)
        }
    }

    private fun initRecyclerView() {
        adapter.register(MenuCategoryTO::class.java, MenuCategoryAdapter(this))

        // 按组件 id 选择对应的绑定器
        adapter.register(Result2::class.java)
            .to(HomeSectionAdapter(this), HomeBannerAdapter(this))
            .withClassLinker { _, t ->
                val componentId = t.componentId
                // Id 74 gets the banner binder, and any other id gets HomeSectionAdapter.
                if (componentId == 74) {
                    HomeBannerAdapter::class.java
                } else if (componentId == 73) {
                    HomeSectionAdapter::class.java
                } else {
                    HomeSectionAdapter::class.java
                }
            }

        // A React Native (MRN) card shows its bundle; the report, menu, payment and smart-reconciliation cards their entries; the other cards are data cards.
        adapter.register(Component::class.java)
            .to(HomeComponentAdapter(this, chainViewModel), MrnContainerViewBinder(), ReportAdapter(this), ComponentBinder(this), PaymentDetailAdapter(this), SingleSmartAdapter(this))
            .withClassLinker { _, t ->
                when {
                    // The card type is checked first, so an MRN card goes to
                    // MrnContainerViewBinder whatever its componentId. Checking then follows the
                    // order of these branches.
                    t.appCardType == AppCardType.MRN.value -> MrnContainerViewBinder::class.java
                    t.componentId == HomeModuleType.REPORT.value -> ReportAdapter::class.java
                    t.componentId == HomeModuleType.MENU.value -> ComponentBinder::class.java
                    t.componentId == HomeModuleType.PAYMENT.value -> PaymentDetailAdapter::class.java
                    t.componentId == HomeModuleType.SINGLE_SMART_RECONCILIATION_MANGER.value || t.componentId == HomeModuleType.SINGLE_SMART_RECONCILIATION_BOSS.value -> SingleSmartAdapter::class.java
                    else -> HomeComponentAdapter::class.java
                }
            }

        // Item prefetch is turned off here, and the item animator is cleared below.
        layoutManager = LinearLayoutManager(context).apply { setItemPrefetchEnabled(false) }
        mBinding.recyclerView.setLayoutManager(layoutManager)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.setItemAnimator(null)

        mBinding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.drawable.ng_home_header))

        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // getPosition falls back to 0 without a layout manager, and getOrNull gives null
                // for an index out of range. Either way the item gets the ng_px16 offset.
                val adapter = parent.adapter as? MultiTypeAdapter ?: return
                val index = parent.layoutManager?.getPosition(view) ?: 0
                val item = adapter.items.getOrNull(index) as? Result2

                // Rows with component id 73 get the larger ng_px24 bottom gap, and all other items
                // get ng_px16.
                if (item != null && item.componentId == 73) {
                    outRect.bottom = resources.getDimensionPixelOffset(R.dimen.ng_px24)

                } else {
                    outRect.bottom = resources.getDimensionPixelOffset(R.dimen.ng_px16)

                }
            }
        })

        // The notice button reloads with forceRefresh true, while a pull-to-refresh in onRefresh
        // passes false.
        setNoticeButtonListener {
            onNoticeButtonClick(it)
        }

        bindRefreshLayout()
    }

    private fun onNoticeButtonClick(view: View) {
        loadData(true)
    }

    private fun bindRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }

    }

    private fun onRefresh(it: RefreshLayout) {
        loadData(false)
    }

    private fun setRefreshing(refresh: Boolean) {
        mBinding.refreshLayout.finishRefresh(300, refresh, false)
    }

    override fun onResume() {
        super.onResume()

        // Any of the four flags causes a single loadData(true). All four, including the shared
        // RuntimeEnv flag, are cleared first, so a later resume loads again only if something sets
        // a flag anew.
        if (needsRefresh || roleChanged || menuChanged || RuntimeEnv.getInstance().hasRoleChanged) {
            needsRefresh = false
            RuntimeEnv.getInstance().hasRoleChanged = false
            roleChanged = false
            menuChanged = false
            loadData(true)
        }

    }

    override fun onFragmentAdd() {
        super.onFragmentAdd()
        // Kept paired with the unregister in onFragmentRemove, so the subscriber methods below
        // receive events only while the fragment is added.
        EventBus.getDefault().register(this)
    }

    override fun onFragmentRemove() {
        super.onFragmentRemove()
        EventBus.getDefault().unregister(this)
    }

    override fun getNoticeText(): String {
        // The view model's current error message takes priority, and the base notice text is used
        // only when that message is null.
        return (viewModel as LBHomeViewModel).getErrorLiveData().value ?: super.getNoticeText()
    }

    override fun getNoticeButtonText(): String {
        return resources.getString(R.string.ng_state_reload)
    }

    /**
     * The layout always loads. Chain cards load only when the current merchant is HQ; otherwise
     * the combine LiveData is set to null.
     */
    private fun loadData(forceRefresh: Boolean) {
        (viewModel as LBHomeViewModel).loadLayout(forceRefresh)
        if (RuntimeEnv.getInstance().currentMerchant?.isHQ() == true) {
            chainViewModel.loadCards()
        } else {
            chainViewModel.getCombineHomeLiveData().value = null
        }
    }


    override fun getSmartSupportType(): Int? {
        return ServiceFloatHelper.PageType.HOME.code
    }

    override fun getPageCid(): String {
        return "c_eco_ng010001"
    }

    /**
     * A role change only sets the flag, and the reload waits for the next check in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(roleChanged: RoleChangedEvent?) {
        this.roleChanged = true
        refreshOnEvent()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MainFeatureEvent) {
        // A menu change is put off until onResume, while any other MainFeatureEvent reloads at
        // once.
        if (event.isMenuChanged) {
            // 菜单发生变化，进到页面onResume刷新
            this.menuChanged = true

        } else {
            loadData(true)
        }
    }


    /** A React Native card's bundle asks the home to reload (MEPViewLayoutBridge.needRefreshNecessaryStd). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeEvent) {
        // The event reloads only when needRefresh is true.
        if (event.needRefresh) {
            loadData(true)
        }
    }

    private fun refreshOnEvent() {
    }

    override fun dismissLoading() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {

        // Loading is shown by starting the refresh layout's auto-refresh rather than a separate
        // indicator.
        mBinding.refreshLayout.autoRefresh()
    }



    /**
     * Creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
