/*
 * Operator-verification actions: load the legal person for a request code, verify the entered
 * name, identity id and phone, and submit the customer with a response code.
 */
package com.meituan.epassport.manage.customer.operator;

public interface OperatorPresenter {

    void onFinished();

    void dispose();

    void onLoadingChanged(boolean loading);

    void fetchLegalPersonInfo(String requestCode);

    void verifyLegalPerson(String requestCode, String name, String identityId, String phone);

    void submitCustomerInfo(String accountId, String requestCode, String responseCode, int customerType, boolean isResetPwd);
}
