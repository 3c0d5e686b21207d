/*
 * Account queries by type with code and name or with name only, a category query per account, and
 * destroy.
 */
package com.meituan.epassport.manage.customerv2.findaccount;

public interface FindAccountActions {

    void queryAccounts(int customerType, String customerCode, String customerName);

    void queryAccountsByName(int customerType, String customerName);

    void queryCategories(String accountId);

    void destroy();
}
