package com.meituan.epassport.manage.customer.find.byid;

import com.meituan.epassport.manage.customer.find.CustomerFindView;

/**
 * Finding the customer by identity: search the accounts by customer type, code, name and
 * qualification type, load the qualification types, and submit the reset info.
 */
public interface ByIdContract extends CustomerFindView {

    void searchAccount(int customerType, String customerCode, String customerName, String qualificationType);

    void loadQualificationTypes();

    void submitInfo(String accountId, String code, String selfResetUrl, int customerType, boolean isReset);
}
