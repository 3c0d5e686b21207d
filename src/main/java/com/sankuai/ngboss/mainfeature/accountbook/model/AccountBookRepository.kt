/*
 * Wraps the account book network API in methods that each build an RxJava call on the service from
 * NetworkManager, pass it through RxTransformer.handleResult(), switch to the Android main thread
 * and subscribe the caller's ResponseCallback. Most public methods send one request each.
 * loadBookDetailCombined is the composite path: it first obtains a BookDetailTO, either queried by
 * id or built locally from a dealing value, then zips four more requests keyed on it into a
 * BookDetailBundle. The private fetch methods return unsubscribed Observables so they can be
 * combined. The load methods subscribe at once and return nothing. The class holds no state
 * besides the api getter.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.baselibrary.network.ResponseCallback
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.mainfeature.accountbook.model.bean.AccountBookAddRequest
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountBookRepository {

    /**
     * zipBookDetailSources pairs the first emission of each of its four sources, so the bundle is
     * built only once all four requests have emitted. An error from any one of them fails the
     * whole combined load. The category request uses the dealing of the detail passed in.
     */
    companion object {
        /**
         * 将账本详情与各类依赖数据合并为一个 [BookDetailBundle]。
         */
        private fun zipBookDetailSources(
            repo: AccountBookRepository,
            bookDetail: BookDetailTO
        ) = Observable.zip(
            repo.fetchIncomeExpenseCategory(bookDetail.dealing),
            repo.fetchAccountList(),
            repo.fetchUsedComments(),
            repo.fetchAccountBookUsers()
        ) { oc: IncomeExpenseCategoryResponseTO,
            accountList: List<AccountTO>,
            comments: AccountBookCommentsTO,
            users: AccountBookUserRespTO ->
            repo.createBookDetailBundle(
                bookDetail = bookDetail,
                category = oc,
                accountList = accountList,
                comments = comments,
                users = users
            )
        }

        /**
         * 向发射器发出一个新建的账本详情模型。
         *
         * @param dealing 账本详情类型
         * @param emitter 可观测发射器
         */
        private fun emitBookDetail(dealing: Int?, emitter: ObservableEmitter<BookDetailTO>) {
            // Dealing 1 gets loanType 0 and settlementDirection 1, which isIncomeDirection reads
            // as income. Any other non-null dealing gets settlementDirection 2. A null dealing
            // leaves every field at the BookDetailTO defaults.
            try {
                val bookDetail = BookDetailTO()
                dealing?.let {
                    bookDetail.dealing = it
                    if (it == 1) {
                        bookDetail.loanType = 0
                        bookDetail.settlementDirection = 1
                    } else {
                        bookDetail.settlementDirection = 2
                    }
                }
                // A new entry emits one item, so the flatMap in loadBookDetailCombined starts the
                // four-way zip once.
                emitter.onNext(bookDetail)
            } catch (e: Exception) {
                // Exceptions thrown while building the object go to the emitter instead of
                // escaping the create block.
                emitter.onError(e)
            }
            emitter.onComplete()
        }
    }

    /**
     * 账本 API 接口
     */
    private val api: AccountBookApi
        get() = NetworkManager.getService(AccountBookApi::class.java)

    /**
     * 加载门店维度收支数据
     *
     * @param includeDetail          是否包含明细
     * @param ngBossCallback         加载完成回调
     */
    fun loadIncomeExpenseDaysForShop(
            includeDetail: Boolean,
            dealing: Int,
            ngBossCallback: ResponseCallback<IncomeExpenseDaysResponseTO>
    ) {
        // The shop variant passes true as the second flag together with the caller's dealing,
        // while the group variant passes false and 0. Both send the current time from DateUtils as
        // the first argument.
        api.getIncomeExpenseDays(DateUtils.currentMillis(), true, includeDetail, dealing)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 加载集团维度收支数据
     *
     * @param includeDetail          是否包含明细
     * @param ngBossCallback         加载完成回调
     */
    fun loadIncomeExpenseDaysForGroup(
            includeDetail: Boolean,
            ngBossCallback: ResponseCallback<IncomeExpenseDaysResponseTO>
    ) {
        // No dealing parameter is taken here, so dealing is fixed at 0.
        api.getIncomeExpenseDays(DateUtils.currentMillis(), false, includeDetail, 0)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 根据开始时间、结束时间、页码加载账本详情列表
     *
     * @param startTime              开始时间
     * @param endTime                结束时间
     * @param page                   页码
     * @param ngBossCallback         加载完成回调
     */
    fun loadBookDetailPage(
            startTime: Long,
            endTime: Long,
            page: Int,
            ngBossCallback: ResponseCallback<BookDetailResponseTO>
    ) {
        // If currentMerchant is null, the elvis operator falls back to 0, so the request is still
        // sent with poiId 0.
        api.getBookDetailPage(RuntimeEnv.getInstance().currentMerchant?.poiId ?: 0,
                startTime, endTime, page)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 获取借贷总金额信息
     *
     * @param id                     账本详情id
     * @param ngBossCallback         加载完成回调
     */
    fun loadLoanTotalMoney(
            id: Long,
            ngBossCallback: ResponseCallback<LoanTotalMoneyTO>
    ) {
        api.getLoanTotalMoney(id)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 根据dealing字段加载收支类目树
     *
     * @param dealing        账本详情类型
     * @param type           类目类型
     * @param ngBossCallback 加载完成回调
     */
    fun loadIncomeExpenseCategories(
            dealing: Int?,
            type: Int,
            ngBossCallback: ResponseCallback<IncomeExpenseCategoryResponseTO>
    ) {
        // Unlike the path used by the combined load, this one also forwards type. The API method
        // is overloaded with and without it.
        fetchIncomeExpenseCategoryObservable(dealing, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 获取收支类目树观察者
     *
     * @param dealing            账本详情类型
     * @param type               类目类型
     */
    private fun fetchIncomeExpenseCategoryObservable(
            dealing: Int?,
            type: Int
    ): Observable<IncomeExpenseCategoryResponseTO> {
        return api.fetchIncomeExpenseCategory(dealing, type)
                .compose(RxTransformer.handleResult())
    }

    /**
     * 获取收支类目树观察者
     *
     * @param dealing 账本详情类型
     */
    private fun fetchIncomeExpenseCategory(dealing: Int?): Observable<IncomeExpenseCategoryResponseTO> {
        // Called only from zipBookDetailSources, with the dealing of the detail being edited and
        // no type argument.
        return api.fetchIncomeExpenseCategory(dealing)
                .compose(RxTransformer.handleResult())
    }

    /**
     * 根据账本详情ID加载该账本的收支类目、账户、评论、用户
     *
     * @param bookDetailId 收支详情 ID，新增（id为空）时，dealing才是有用的，有值时需要根据id查询该条数据
     * @param dealing      账本详情类型
     * @param callback     加载完成回调
     */
    fun loadBookDetailCombined(
            bookDetailId: Long?,
            dealing: Int?,
            callback: ResponseCallback<BookDetailBundle>
    ) {
        // The detail is loaded first, then flatMap starts the zip. For an existing entry, the
        // dealing returned by the server decides which categories load, not the dealing argument.
        // Example: bookDetailId 42 with dealing 1 queries entry 42, and the 1 is ignored.
        fetchBookDetail(bookDetailId, dealing)
                .flatMap { zipBookDetailSources(this, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    /**
     * 组装账本详情数据
     *
     * @param bookDetail         账本详情
     * @param category           收支类目
     * @param accountList        收支账户列表
     * @param comments           常用标签
     * @param users              用户
     */
    private fun createBookDetailBundle(
            bookDetail: BookDetailTO,
            category: IncomeExpenseCategoryResponseTO,
            accountList: List<AccountTO?>,
            comments: AccountBookCommentsTO,
            users: AccountBookUserRespTO
    ): BookDetailBundle {
        // filterNotNull drops null entries from the account, remark and user lists, so the bundle
        // holds only non-null items, and an empty list stays empty.
        return BookDetailBundle(
                bookDetail = bookDetail,
                incomeExpenseCategoryList = category,
                accountList = accountList.filterNotNull(),
                accountBookCommentList = comments.remark.filterNotNull(),
                accountBookUserList = users.users.filterNotNull()
        )
    }

    /**
     * 获取账本详情观察者
     *
     * @param bookDetailId 收支详情 ID，新增（id为空）时，dealing才是有用的，有值时需要根据id查询该条数据
     * @param dealing      账本详情类型
     */
    private fun fetchBookDetail(
            bookDetailId: Long?,
            dealing: Int?
    ): Observable<BookDetailTO> {
        // A non-null id means editing: the entry is fetched from the server and dealing is unused.
        // A null id means a new entry, built locally by emitBookDetail without any network call.
        return if (bookDetailId != null) {
            queryBookDetail(bookDetailId)
        } else {
            // Observable.create defers building the object until subscription, so every subscriber
            // gets its own new BookDetailTO.
            Observable.create { emitBookDetail(dealing, it) }
        }
    }

    /**
     * 创建账本类目
     *
     * @param createRuleCategoryTO     创建规则类目实例
     * @param ngBossCallback           加载完成回调
     */
    fun createRuleCategory(
            createRuleCategoryTO: CreateRuleCategoryTO,
            ngBossCallback: ResponseCallback<CreateRespTO>
    ) {
        api.createRuleCategory(createRuleCategoryTO)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /** 查询账本类目对应的详细信息
     * @param categoryId           类目id
     * @param ngBossCallback       加载完成回调
     */
    fun loadAccountRule(
            categoryId: Int,
            ruleType: Int,
            ngBossCallback: ResponseCallback<AccountRuleTO>
    ) {
        // categoryId and ruleType are forwarded unchanged as the two query arguments.
        api.getAccountRule(categoryId, ruleType)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 保存账本规则
     *
     * @param accountRuleTO      账本规则TO
     * @param ngBossCallback     加载完成回调
     */
    fun saveAccountRule(
            accountRuleTO: AccountRuleTO,
            ngBossCallback: ResponseCallback<BooleanApiResponse>
    ) {
        api.saveAccountRule(accountRuleTO)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 获取类目下的所有规则
     *
     * @param categoryIdS              类目ID列表
     * @param ngBossCallback           加载完成回调
     */
    fun loadAccountSubRules(
            categoryIdS: List<Long?>,
            ngBossCallback: ResponseCallback<List<AccountBookSubRuleTO>>
    ) {
        // The whole id list, nulls included, is sent in a single request.
        api.getAccountSubRules(categoryIdS)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 保存收支详情（新增 或 修改）
     *
     * @param bookDetailTO       账本详情TO
     * @param ngBossCallback     加载完成回调
     */
    fun addBookDetail(
            bookDetailTO: BookDetailTO,
            ngBossCallback: ResponseCallback<BooleanApiResponse>
    ) {
        // The add endpoint takes a list, so this single entry, new or edited, is wrapped in a
        // one-element list inside AccountBookAddRequest.
        val detailAddList: MutableList<BookDetailTO?> =
                ArrayList()
        detailAddList.add(bookDetailTO)
        api.addBookDetail(AccountBookAddRequest(detailAddList))
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 删除收支详情
     *
     * @param id                 账本ID
     * @param ngBossCallback     加载完成回调
     */
    fun deleteBookDetail(
            id: Long,
            ngBossCallback: ResponseCallback<BooleanApiResponse>
    ) {
        // The id is sent wrapped in DeleteRequTO rather than as a bare value.
        api.deleteBookDetail(DeleteRequTO(id))
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 根据父类目ID获取子类目列表
     *
     * @param id                    父类目ID
     * @param ngBossCallback    加载完成回调
     */
    fun loadIncomeExpenseSubCategories(
            id: Long,
            ngBossCallback: ResponseCallback<List<IncomeExpenseSubCategoryTO>>
    ) {
        // The endpoint takes a list of ids, so the single parent id is sent as a one-element list.
        api.getIncomeExpenseSubCategories(mutableListOf(id))
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 加载账户列表数据
     *
     * @param ngBossCallback    加载完成回调
     */
    fun loadAccountList(
            ngBossCallback: ResponseCallback<List<AccountTO>>
    ) {
        // Reuses the same unsubscribed Observable as the combined load and adds only the
        // main-thread hop and the subscription.
        fetchAccountList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 查询账本详情
     *
     * @param id 账本ID
     */
    private fun queryBookDetail(id: Long): Observable<BookDetailTO> {
        // No observeOn is added here, so the result can feed flatMap before the single observeOn
        // at the end of loadBookDetailCombined.
        return api.queryAccountBookDetail(id).compose(RxTransformer.handleResult())
    }


    /**
     * 获取账户列表数据
     */
    private fun fetchAccountList(): Observable<List<AccountTO>> {
        // As with the other private fetches, switching threads is left to the caller's composed
        // chain.
        return api.accountList.compose(RxTransformer.handleResult())
    }

    /**
     * 创建账户
     *
     * @param accountTO      账户信息
     * @param ngBossCallback 加载完成回调
     */
    fun createAccount(
            accountTO: AccountTO,
            ngBossCallback: ResponseCallback<CreateRespTO>
    ) {
        api.createAccount(accountTO)
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ngBossCallback)
    }

    /**
     * 获取账本用户信息
     */
    private fun fetchAccountBookUsers(): Observable<AccountBookUserRespTO> {
        // Its users list may contain nulls; createBookDetailBundle filters them out.
        return api.accountBookUsers.compose(RxTransformer.handleResult())
    }

    /**
     * 获取常用标签
     */
    private fun fetchUsedComments(): Observable<AccountBookCommentsTO> {
        // Its remark list is likewise filtered for nulls in createBookDetailBundle.
        return api.usedComments.compose(RxTransformer.handleResult())
    }

    /**
     * 加载集团店铺收支数据
     *
     * @param callback      加载完成回调
     */
    fun loadHqIncomeExpense(callback: ResponseCallback<HqIncomeExpenseTO>) {
        // Each call goes through the api getter, which calls NetworkManager.getService again
        // instead of keeping the service in a field.
        api.hqIncomeExpense
                .compose(RxTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}
