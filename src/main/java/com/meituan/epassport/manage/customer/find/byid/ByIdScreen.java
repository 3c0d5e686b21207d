/*
 * Callbacks of the find-by-identity screen, paired per request: showAccounts or onSearchError for
 * a search, showQualificationTypes or onQualificationTypesError for the type list, and
 * onSubmitSuccess or onSubmitError for a submission.
 */
package com.meituan.epassport.manage.customer.find.byid;

import com.meituan.epassport.manage.customer.find.CustomerFindScreen;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.CustomerBottomInfo;

import java.util.List;

/**
 * The find-by-identity screen as ByIdPresenter reports to it.
 */
public interface ByIdScreen extends CustomerFindScreen {

    void showAccounts(List<CustomerAccountInfo.AccountInfo> accounts);

    void onSearchError(Throwable e);

    void showQualificationTypes(List<CustomerBottomInfo> types);

    void onQualificationTypesError(Throwable e);

    void onSubmitSuccess();

    void onSubmitError(Throwable e);
}
