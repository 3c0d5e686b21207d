/*
 * Find-customer screen that also receives the account a search found, or the network error that
 * stopped it.
 */
package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.epassport.manage.customer.find.CustomerFindScreen;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

public interface ByAccountScreen extends CustomerFindScreen {

    void onAccountsFound(CustomerAccountInfo account);

    void onNetworkError(Throwable e);
}
