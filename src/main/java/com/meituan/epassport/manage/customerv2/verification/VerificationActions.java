/*
 * Calls a verification-ways page makes: load an account's ways, then destroy.
 */
package com.meituan.epassport.manage.customerv2.verification;

public interface VerificationActions {

    void queryCategories(String accountId);

    void destroy();
}
