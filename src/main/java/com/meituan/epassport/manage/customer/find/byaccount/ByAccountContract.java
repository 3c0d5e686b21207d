/*
 * Find-customer presenter that can also search for the customer by their login account.
 */
package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.epassport.manage.customer.find.CustomerFindView;

public interface ByAccountContract extends CustomerFindView {

    void searchByLogin(String account);
}
