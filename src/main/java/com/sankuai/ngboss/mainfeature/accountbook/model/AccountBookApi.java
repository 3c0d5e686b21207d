/*
 * Declares the account book's HTTP endpoints for a Retrofit-style client under the key rmsAPI.
 * Each call returns an RxJava Observable that emits the server's ApiResponse2 wrapper. The
 * endpoints cover reading entries and totals, creating categories, sub-categories and accounts,
 * and saving or deleting entries. Creation calls answer with a CreateRespTO that carries the new
 * record's id.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model;

import com.sankuai.ng.common.network.ApiResponse2;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ngboss.mainfeature.accountbook.model.bean.AccountBookAddRequest;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 账本接口：收支流水、借贷、收支类目与账目、结算账户、经办人、常用备注，以及集团的应收应付。
 */
@UniqueKey("rmsAPI")
public interface AccountBookApi {

    /** 截至 time 的每日（month 为 true 时每月）收支（dealing 1 时借贷）合计；shop 为 false 时取集团合计 */
    @GET("/api/v1/account-book/income-expense/days")
    Observable<ApiResponse2<IncomeExpenseDaysResponseTO>> getIncomeExpenseDays(@Query("time") long time, @Query("shop") boolean shop, @Query("month") boolean month, @Query("dealing") int dealing);

    /**
     * Fetches one page of a shop's entries between startTime and endTime; the response also
     * carries the total count.
     */
    @GET("/api/v1/account-book/details/page")
    Observable<ApiResponse2<BookDetailResponseTO>> getBookDetailPage(@Query("poiId") long poiId, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("page") int page);

    /**
     * Returns the borrow, lend, repay and collect totals for the given time.
     */
    @GET("/api/v1/account-book/loan/total")
    Observable<ApiResponse2<LoanTotalMoneyTO>> getLoanTotalMoney(@Query("time") long time);

    /**
     * This overload narrows the category tree by type.
     */
    @GET("/api/v1/account-book/categories")
    Observable<ApiResponse2<IncomeExpenseCategoryResponseTO>> fetchIncomeExpenseCategory(@Query("dealing") Integer dealing, @Query("type") int type);

    /**
     * This overload sends no type query at all. A null dealing is left out of the query as well.
     */
    @GET("/api/v1/account-book/categories")
    Observable<ApiResponse2<IncomeExpenseCategoryResponseTO>> fetchIncomeExpenseCategory(@Query("dealing") Integer dealing);

    /**
     * The new sub-category's id comes back in CreateRespTO.
     */
    @POST("/api/v1/account-book/sub-categories/create")
    Observable<ApiResponse2<CreateRespTO>> createRuleCategory(@Body CreateRuleCategoryTO request);

    /**
     * Reads one category rule by its id and ruleType.
     */
    @GET("/api/v1/account-book/rule")
    Observable<ApiResponse2<AccountRuleTO>> getAccountRule(@Query("categoryId") int categoryId, @Query("ruleType") int ruleType);

    /**
     * Saving a rule whose categoryId is 0 creates it.
     */
    @POST("/api/v1/account-book/rule/save")
    Observable<ApiResponse2<BooleanApiResponse>> saveAccountRule(@Body AccountRuleTO request);

    /**
     * The category ids go in the POST body as a JSON array.
     */
    @POST("/api/v1/account-book/sub-rules")
    Observable<ApiResponse2<List<AccountBookSubRuleTO>>> getAccountSubRules(@Body List<Long> categoryIds);

    /**
     * The same request body also carries modified entries.
     */
    @POST("/api/v1/account-book/details/add")
    Observable<ApiResponse2<BooleanApiResponse>> addBookDetail(@Body AccountBookAddRequest request);

    /**
     * The entry id is wrapped in DeleteRequTO.
     */
    @POST("/api/v1/account-book/details/delete")
    Observable<ApiResponse2<BooleanApiResponse>> deleteBookDetail(@Body DeleteRequTO request);

    @POST("/api/v1/account-book/sub-categories")
    Observable<ApiResponse2<List<IncomeExpenseSubCategoryTO>>> getIncomeExpenseSubCategories(@Body List<Long> categoryIds);

    /**
     * Loads one entry for editing.
     */
    @GET("/api/v1/account-book/details/query")
    Observable<ApiResponse2<BookDetailTO>> queryAccountBookDetail(@Query("id") long id);

    @GET("/api/v1/account-book/accounts")
    Observable<ApiResponse2<List<AccountTO>>> getAccountList();

    /**
     * The new account's id comes back in CreateRespTO.
     */
    @POST("/api/v1/account-book/accounts/create")
    Observable<ApiResponse2<CreateRespTO>> createAccount(@Body AccountTO request);

    @GET("/api/v1/account-book/users")
    Observable<ApiResponse2<AccountBookUserRespTO>> getAccountBookUsers();

    @GET("/api/v1/account-book/comments")
    Observable<ApiResponse2<AccountBookCommentsTO>> getUsedComments();

    @GET("/api/v1/account-book/hq/income-expense")
    Observable<ApiResponse2<HqIncomeExpenseTO>> getHqIncomeExpense();
}
