/*
 * Holds the home screen's state as LiveData and fills it from HomeRepository through three use
 * cases that share one repository instance. loadCards fetches the layout on an IO thread and
 * stores the dish-sales-rank and MRN cards in the CombineHomeVO held by combineLiveData. It then
 * calls queryCard for the report, menu, payment and smart-reconciliation components. Each
 * queryCard reads its comparison settings from SpHelper, falls back to the matching stored
 * component's first statistics method and metrics range, and on reply updates that same
 * CombineHomeVO and posts it again. Every update starts from buildCombineHomeVo, which recomputes
 * the bottom view from statusMediator; statusMediator tracks the selected status and role.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import com.sankuai.ngboss.baselibrary.abtest.ABTestManager
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import com.sankuai.ngboss.mainfeature.main.foodinformation.model.FoodInformationHolder
import com.sankuai.ngboss.mainfeature.main.home.model.HomeDataHolder
import com.sankuai.ngboss.mainfeature.main.home.model.HomeRepository
import com.sankuai.ngboss.login.model.ProtocolTO
import com.sankuai.ngboss.mainfeature.main.home.model.SecondResaleControlInfoTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeLayoutResponse
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeTimeVO
import com.sankuai.ngboss.mainfeature.main.home.model.to.MetricsRange
import com.sankuai.ngboss.mainfeature.main.home.model.to.QueryPopupStatusResp
import com.sankuai.ngboss.mainfeature.main.home.model.to.QueryServiceListResp
import com.sankuai.ngboss.mainfeature.main.home.model.to.ServiceListTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.SpanSizeProvider
import com.sankuai.ngboss.mainfeature.main.home.model.to.StatisticsMethod
import com.sankuai.ngboss.mainfeature.main.home.model.to.TakeawayAgreementTo
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.AppCardType
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.HomeModuleType
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.RoleType
import com.sankuai.ngboss.mainfeature.main.home.usecase.FetchHomeComponentsUseCase
import com.sankuai.ngboss.mainfeature.main.home.usecase.HomeOverviewUseCase
import com.sankuai.ngboss.mainfeature.main.home.usecase.HomeTaskUseCase
import com.sankuai.ngboss.mainfeature.main.model.AdBean
import com.sankuai.ngboss.mainfeature.main.model.RemindInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeViewModel : BusinessViewModel() {

    /**
     * Default passed to SpHelper.getInt so an absent key can be told apart; a stored -1 is also
     * read as unset, and each getter below then picks its own default.
     */
    private val unsetValue = -1

    /**
     * One repository instance is handed to all three use cases below and is also called directly
     * by loadCards.
     */
    private val homeModel = HomeRepository()
    private val homeDataModel = HomeDataHolder()
    private val foodInformationModel = FoodInformationHolder()
    private val cardUseCase = HomeTaskUseCase(homeModel)
    private val dataUseCase = HomeOverviewUseCase(homeModel)
    private val statisticsUseCase = FetchHomeComponentsUseCase(homeModel)

    private val combineHomeLiveData: MutableLiveData<CombineHomeVO> = MutableLiveData()
    private var serviceListLiveData: MutableLiveData<ServiceListTO> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var dataCardLiveData: MutableLiveData<DataCardVo> = MutableLiveData()
    private val comparisonLiveData: MutableLiveData<Int> = MutableLiveData()
    private val protocolListLiveData: MutableLiveData<List<ProtocolTO>> = MutableLiveData()
    private val adLiveData: MutableLiveData<AdBean> = MutableLiveData()
    private val popupStatusLiveData: MutableLiveData<QueryPopupStatusResp> = MutableLiveData()
    private val takeawayAgreementLiveData: MutableLiveData<TakeawayAgreementTo> = MutableLiveData()
    private val remindLiveData: MutableLiveData<RemindInfoBean> = MutableLiveData()
    private val resaleEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val secondResaleLiveData: MutableLiveData<SecondResaleControlInfoTO> = MutableLiveData()

    private var serviceListBeanLiveData: MutableLiveData<QueryServiceListResp.ServiceListBean> = MutableLiveData()
    /**
     * Derived enabled flag, recomputed by refreshEnabledState whenever either selection source
     * changes; buildCombineHomeVo reads its value and treats null as false.
     */
    private var statusMediator: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    /**
     * Does nothing itself; init attaches it with observeForever only so the mediator stays active
     * and actually listens to its sources.
     */
    private val statusObserver = Observer<Boolean> { }
    /**
     * Holds the layout subscription from loadCards so onCleared can cancel it.
     */
    private val disposables = CompositeDisposable()
    private var selectedStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var selectedTypeLiveData: MutableLiveData<Int> = MutableLiveData()
    fun getComparisonLiveData() = metricLiveData
    /**
     * Returns combineLiveData, the source of listVosLiveData, which buildCombineHomeVo reads from.
     */
    fun getCombineHomeLiveData() = combineLiveData
    fun getDeltaLiveData() = deltaLiveData
    fun getExpandedStateMap() = expandedStateMap

    private var metricLiveData: MutableLiveData<Int> = MutableLiveData()
    private var combineLiveData: MutableLiveData<CombineHomeVO> = MutableLiveData()
    private var deltaLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Per-component expansion flags keyed by component id; cleared on every layout load so a new
     * layout starts with no stale entries.
     */
    private var expandedStateMap: MutableMap<Int, Boolean> = mutableMapOf()
    private val layoutLiveData: MutableLiveData<HomeLayoutResponse> = MutableLiveData()

    /**
     * Recomputed from combineLiveData on every post while observed, and a null value maps to an
     * empty list. The cast holds because Transformations.map returns a MediatorLiveData, which is
     * a MutableLiveData subclass.
     */
    @JvmField
    var listVosLiveData: MutableLiveData<List<SpanSizeProvider>> =
        Transformations.map(combineLiveData) { it?.getListVos() ?: mutableListOf() } as MutableLiveData<List<SpanSizeProvider>>
    /**
     * Same mapping as listVosLiveData, but over combineHomeLiveData, a separate LiveData from the
     * one that loadCards and queryCard post to.
     */
    @JvmField
    var listVosMappedLiveData: MutableLiveData<List<SpanSizeProvider>> =
        Transformations.map(combineHomeLiveData) { it?.getListVos() ?: mutableListOf() } as MutableLiveData<List<SpanSizeProvider>>

    @JvmField
    var refreshLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /** Set false when a card's detail link is opened. */
    val detailEntryLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var messageLiveData: MutableLiveData<String> = MutableLiveData()

    private var abTestManager: ABTestManager = ABTestManager.getInstance()

    /**
     * Falls back to 1 when the key was never written.
     */
    fun getCompareMode(): Int = SpHelper.getInstance().getInt("compare_mode", 1)

    fun getTimePeriodRange(): HomeTimeVO = HomeTimeVO(
        SpHelper.getInstance().getInt("time_period"),
        SpHelper.getInstance().getLong("start_time"),
        SpHelper.getInstance().getLong("end_time")
    )

    /**
     * An unset value (or a stored -1) falls back to 1, so despite the nullable type this never
     * returns null.
     */
    private fun getComparableMetric(): Int? {
        return SpHelper.getInstance()
            .getInt("sp_key_comparable_metric", unsetValue)
            .let { if (it == unsetValue) 1 else it }
    }

    private fun getComparisonDelta(): Int? {
        val comparisonDelta = SpHelper.getInstance()
            .getInt("sp_key_comparison_Delta", unsetValue)
        // Also true when there is no current merchant or isSinglePoi is null, so an unknown
        // merchant gets the single-store default.
        val isSinglePoi = RuntimeEnv.getInstance().currentMerchant?.isSinglePoi != false

        // Example: with nothing stored and a chain merchant (isSinglePoi false), this gives 2; a
        // stored 3 is returned as is.
        val comparisonDeltaFixed = when {
            comparisonDelta != unsetValue -> comparisonDelta
            else -> if (isSinglePoi) {
                1
            } else {
                2
            }
        }
        return comparisonDeltaFixed
    }

    private fun getChainRelativeRatio(): Int? {
        return SpHelper.getInstance()
            .getInt("sp_key_chain_relative_ratio", unsetValue)
            .let {
                if (it == unsetValue) {
                    // The defaults are swapped relative to getComparisonDelta: single or unknown
                    // merchants get 2, and chain merchants get 1.
                    if (RuntimeEnv.getInstance().currentMerchant?.isSinglePoi != false) {
                        2
                    } else {
                        1
                    }
                } else {
                    it
                }
            }
    }

    /**
     * A change in either source re-runs refreshEnabledState. observeForever keeps the mediator
     * active from construction, and because that observer is not tied to a lifecycle, onCleared
     * must remove it.
     */
    init {
        statusMediator.addSource(selectedStatusLiveData) { refreshEnabledState() }
        statusMediator.addSource(selectedTypeLiveData) { refreshEnabledState() }
        statusMediator.observeForever(statusObserver)
    }

    // The bottom view is only shown for chain merchants while the status flag is on.
    private fun buildCombineHomeVo(): CombineHomeVO {
        // Reuses and mutates the currently posted instance when there is one, so fields set by
        // earlier callbacks survive; callers then post it back.
        val vo = getCombineHomeLiveData().value ?: CombineHomeVO()
        val condition = statusMediator.value ?: false

        // Example: a chain merchant (isSinglePoi false) with the mediator true gets a fresh
        // BottomViewModel; a null merchant, or a mediator that is false or unset, clears it.
        if (RuntimeEnv.getInstance().currentMerchant?.isSinglePoi != false || !condition) {
            vo.bottomVO = null
        } else {
            vo.bottomVO = BottomViewModel()
        }
        return vo
    }

    fun queryCard(
        componentId: Int,
        statisticsMethod: StatisticsMethod?,
        metricsRange: MetricsRange?,
        homeModuleTab: Int = 1
    ) {
        val timePeriodRange = getTimePeriodRange()
        // Null when no data card, supply card or selected orgs are held; otherwise these are the
        // org ids picked in SupplyCardVO.
        val allSelectedOrg = dataCardLiveData.value?.supplyChainCardVo?.getAllSelectedOrgId()
        val comparableMetric = getComparableMetric()
        val comparisonDelta = getComparisonDelta()
        val chainRelativeRatio = getChainRelativeRatio()
        // loadCards stores only dish-sales-rank components in cardComponents. For the report,
        // menu, payment and smart-reconciliation queries this is therefore null, and the two
        // fallbacks below yield null unless arguments are given.
        val component = buildCombineHomeVo().cardComponents.find { it.componentId == componentId }
        // An explicit argument wins; otherwise the component's first option is used, and an empty
        // or missing list gives null.
        val statisticsMethodType = statisticsMethod?.type ?: component?.statisticsMethod?.getOrNull(0)?.type
        val metricsCode = metricsRange?.metricsCode ?: component?.metricsRangeList?.getOrNull(0)?.metricsCode
        val compareMode = getCompareMode()
        statisticsUseCase.fetchComponents(componentId,
                allSelectedOrg,
                timePeriodRange.timeType,
                timePeriodRange.start,
                timePeriodRange.end,
                comparableMetric,
                comparisonDelta,
                chainRelativeRatio,
                statisticsMethodType,
                metricsCode,
                homeModuleTab,
                compareMode,
                object : ResponseCallback<Component>() {
                    override fun onSuccess(component: Component?) {
                        // Rebuilt when the reply arrives rather than captured at call time, so
                        // replies to concurrent queries each merge into the latest state.
                        val vo = buildCombineHomeVo()
                        if (HomeModuleType.isChannelComposition(component?.componentId)) {
                            // The reply replaces the card, but the statistics methods and metrics
                            // ranges already held are kept over the ones in the reply; when
                            // nothing is held, they become null.
                            vo.setChannelCompositionVO(component?.copy(statisticsMethod = vo.getChannelCompositionVO()?.statisticsMethod, metricsRangeList = vo.getChannelCompositionVO()?.metricsRangeList))
                        }
                        if (HomeModuleType.isDishSalesRank(component?.componentId)) {
                            vo.setDishSaleRankVO(component?.copy(statisticsMethod = vo.getDishSaleRankVO()?.statisticsMethod, metricsRangeList = vo.getDishSaleRankVO()?.metricsRangeList))
                        }
                        // Other component ids change nothing here, though the VO is still posted
                        // again with its bottom view recomputed.
                        when (component?.componentId) {
                            HomeModuleType.REPORT.value -> vo.reportCardVo = component
                            HomeModuleType.MENU.value -> vo.menuCardVo = component
                            HomeModuleType.PAYMENT.value -> vo.paymentCardVO = component
                            HomeModuleType.SINGLE_SMART_RECONCILIATION_MANGER.value, HomeModuleType.SINGLE_SMART_RECONCILIATION_BOSS.value -> vo.singleSmartCardVO = component
                        }
                        // Posting the same mutated instance still notifies observers, which
                        // re-derives listVosLiveData.
                        getCombineHomeLiveData().value = vo
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        val vo = buildCombineHomeVo()
                        // Uses the requested componentId because there is no reply; only a card
                        // already held gets the error message, and other components only log.
                        if (HomeModuleType.isChannelComposition(componentId)) {
                            vo.setChannelCompositionVO(vo.getChannelCompositionVO()?.copy(errorMessage = msg))
                        }
                        if (HomeModuleType.isDishSalesRank(componentId)) {
                            vo.setDishSaleRankVO(vo.getDishSaleRankVO()?.copy(errorMessage = msg))
                        }
                        getCombineHomeLiveData().value = vo
                        ELog.info("HomeViewModel", "queryCard: onFailure() called with: code = $code, msg = $msg")
                    }
                }
        )
    }

    /**
     * Loads the home layout and lists its dish-sales-rank and React Native (MRN) cards in layout
     * order; each card queries its own data once it is bound; the report, menu, payment and
     * smart-reconciliation cards are queried here. (The channel-composition card's
     * binder is left out.)
     */
    fun loadCards() {
        // The layout is fetched on an IO thread and handled on the main thread, where LiveData
        // values may be set directly.
        disposables.add(homeModel.getHomeLayout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                layoutLiveData.value = layout
                val vo = buildCombineHomeVo()
                // orEmpty makes a null component list act as an empty layout.
                vo.cardComponents = layout.getComponents().orEmpty()
                    .filter { HomeModuleType.isDishSalesRank(it.componentId) }.toMutableList()
                vo.setMrnCardComponents(layout.getComponents().orEmpty().filter { it.appCardType == AppCardType.MRN.value })
                // Card order follows the filtered layout order; for example, layout [A, rank1, B,
                // rank2] gives [rank1, rank2].
                vo.cardSort = vo.cardComponents.map { it.componentId }.toMutableList()
                expandedStateMap.clear()
                // Posted before the queries below so that each queryCard's buildCombineHomeVo
                // starts from this new layout and finds its components.
                getCombineHomeLiveData().value = vo
                // The report, menu, payment and smart-reconciliation cards list their entries as the card query answers them.
                layout.getComponents().orEmpty()
                    .filter { it.componentId == HomeModuleType.REPORT.value || it.componentId == HomeModuleType.MENU.value || it.componentId == HomeModuleType.PAYMENT.value
                        || it.componentId == HomeModuleType.SINGLE_SMART_RECONCILIATION_MANGER.value || it.componentId == HomeModuleType.SINGLE_SMART_RECONCILIATION_BOSS.value }
                    .forEach { queryCard(it.componentId, null, null) }
            }, { messageLiveData.value = it.message }))
    }

    /**
     * The mediator's forever observer must be removed and pending requests disposed here;
     * otherwise they outlive the view model.
     */
    override fun onCleared() {
        statusMediator.removeObserver(statusObserver)
        disposables.dispose()
        super.onCleared()
    }

    // Enabled only when the status is on and the role is not warehouse manager.
    private fun refreshEnabledState() {
        // Example: status true with role WAREHOUSE_MANAGER gives false, and a never-set status
        // (null) also gives false; a never-set role counts as not warehouse manager.
        statusMediator.value = selectedStatusLiveData.value == true &&
                (selectedTypeLiveData.value != RoleType.WAREHOUSE_MANAGER.value)
    }

    companion object
}
