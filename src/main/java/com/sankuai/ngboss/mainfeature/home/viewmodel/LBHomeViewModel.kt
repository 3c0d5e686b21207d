/*
 * Builds the list shown on the home screen. It fetches the layout, loads only the card components,
 * drops failed cards except id 73, sorts the cards and appends the menu categories. loadLayout
 * runs this chain on the io scheduler and delivers the result on the main thread to
 * HomeDataSubscriber, which fills the three LiveData fields. The loading indicator is
 * reference-counted through loadingCount, so overlapping loads that ask for it turn it on at the
 * first begin and off at the last end. A failing menu fetch never fails the chain, because its
 * error becomes an empty menu.
 */
package com.sankuai.ngboss.mainfeature.home.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ng.common.network.rx.RxErrorParser
import com.sankuai.ngboss.baselibrary.network.BaseObserver
import com.sankuai.ngboss.mainfeature.ErrorCodeException
import com.sankuai.ngboss.mainfeature.FeatureFailureException
import com.sankuai.ngboss.mainfeature.Result2
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import com.sankuai.ngboss.mainfeature.home.AppMenuModel
import com.sankuai.ngboss.mainfeature.main.home.model.HomeModel
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.HomeLayoutResponse
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.DateRangeType
import com.sankuai.ngboss.mainfeature.main.model.to.AppMenuCategoryDataTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class LBHomeViewModel : BusinessViewModel() {
    private val menuRepository = HomeModel()

    private val componentRepository = AppMenuModel()

    private val errorLiveData = MutableLiveData<String>()

    /**
     * Counts the subscriptions with showLoading set that are still in flight; each beginLoading
     * must be matched by one endLoading for the count to return to zero.
     */
    private var loadingCount = 0

    private val loadingLiveData = MutableLiveData<Boolean>()

    private val cardsLiveData = MutableLiveData<List<Any>>()

    fun getErrorLiveData(): MutableLiveData<String> {
        return errorLiveData
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    fun getCardsLiveData(): MutableLiveData<List<Any>> {
        return cardsLiveData
    }

    /**
     * flatMap turns one layout response into one merged list; callbacks arrive on the main thread,
     * where LiveData.setValue is allowed, and an error from getHomeLayout goes straight to
     * HomeDataSubscriber.onFailure.
     */
    fun loadLayout(showLoading: Boolean) {
        menuRepository.getHomeLayout()
                .flatMap { buildCards(this, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomeDataSubscriber(showLoading, this))
    }

    /**
     * flatMap can emit cards in completion order rather than layout order, which mergeCards later
     * corrects; toList waits for every card before zipWith pairs the list with the single menu
     * result. Example: for components [73, 74, 5], only 73 and 74 are loaded, and if 74 fails it
     * is dropped while 73 stays even as an Error.
     */
    private fun buildCards(thisViewModel: LBHomeViewModel, it: HomeLayoutResponse): Observable<List<Any>> {
        return Observable.fromIterable(it.getComponents())
                .filter { return@filter isCardComponent(it) }
                .flatMap { return@flatMap loadComponentCard(thisViewModel, it) }
                .filter { return@filter isDisplayable(it) }
                .toList().toObservable()
                .zipWith(thisViewModel.componentRepository.fetchAppMenu()
                        .onErrorReturn { fallbackMenu(it) },
                        BiFunction<List<Result2>, AppMenuCategoryDataTO, List<Any>> { cards, menu -> return@BiFunction mergeCards(cards, menu) }
                )
    }

    /**
     * Every other component id in the layout is skipped and never requested.
     */
    private fun isCardComponent(component: Component) = when (component.getComponentId()) {
        74, 73 -> true
        else -> false
    }

    /**
     * A failed load becomes an Error card instead of an error signal, so one bad component does
     * not abort the whole list.
     */
    private fun loadComponentCard(thisViewModel: LBHomeViewModel, component: Component): Observable<Result2> =
            with(thisViewModel.menuRepository) {
                loadComponent(component.getComponentId(), DateRangeType.DAY.value).map { toCard(it) }
                        .onErrorReturn { errorCard(component, it) }
            }

    /**
     * A component that returns null or empty elements counts as failed with FeatureFailureException
     * rather than being shown empty.
     */
    private fun toCard(item: Component): Result2 = when {
        item.getElements()?.isNotEmpty() ?: false -> Result2.Success(item)
        else -> Result2.Error(item.getComponentId(), FeatureFailureException())
    }

    /**
     * The parsed code and message are kept inside ErrorCodeException, tied to this component id.
     */
    private fun errorCard(component: Component, throwable: Throwable): Result2 {
        val error = RxErrorParser.parse(throwable)
        return Result2.Error(component.getComponentId(),
                ErrorCodeException(error.errorCode, error.errorMessage))
    }

    /**
     * Component 73 passes whether it succeeded or failed; any other id passes only as Success.
     */
    private fun isDisplayable(card: Result2): Boolean {
        return when (card.componentId) {
            73 -> true
            else -> when (card) {
                is Result2.Success -> true
                else -> false
            }
        }
    }

    /**
     * The empty menu lets zipWith still emit, and mergeCards then adds no menu entries.
     */
    private fun fallbackMenu(it: Throwable) = AppMenuCategoryDataTO()

    private fun mergeCards(cards: List<Result2>, menu: AppMenuCategoryDataTO): List<Any> {
        val list = ArrayList<Any>()
        // Sorts by position in componentIds, so 74 always comes before 73 whatever order they
        // arrived in.
        list.addAll(cards.sortedBy { componentIds.indexOf(it.componentId) })
        // Menu categories are appended after the cards only when the list is non-null and
        // non-empty, which is what makes the following !! hold.
        if (menu.adminAppMenuDataTO?.adminAppMenuCategoryTOs.isNullOrEmpty().not()) {
            list.addAll(menu.adminAppMenuDataTO!!.adminAppMenuCategoryTOs)
        }
        return list
    }

    /**
     * Only the step from 0 to 1 turns the indicator on; nested calls just raise the count.
     */
    fun beginLoading() {
        if (loadingCount == 0) {
            setLoading(true)
        }
        loadingCount += 1
    }

    /**
     * Only reaching exactly zero turns the indicator off.
     */
    fun endLoading() {
        loadingCount -= 1
        if (loadingCount == 0) {
            setLoading(false)
        }
    }

    /**
     * When showLoading is true, takes a loading count in onSubscribe and gives it back in
     * onSuccess or onFailure, so each subscription releases exactly what it took. Subclasses must
     * call super in these overrides to keep the pairing.
     */
    open class LoadingSubscriber<T>(private var showLoading: Boolean, private var homeViewModel: LBHomeViewModel) : BaseObserver<T>(null) {
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            if (showLoading) {
                homeViewModel.beginLoading()
            }
        }

        override fun onSuccess(data: T) {
            if (showLoading) {
                homeViewModel.endLoading()
            }
        }

        override fun onFailure(code: Int, msg: String) {
            if (showLoading) {
                homeViewModel.endLoading()
            }
        }
    }

    companion object {
        /**
         * Display order of the cards: earlier index is shown first.
         */
        private val componentIds = listOf(74, 73)
    }
}
