/*
 * Lets an implementation written against sendCode, submitFullInfo and submitPersonInfo serve as a
 * PhoneVerificationPresenter. Each presenter method is a default here that forwards its arguments
 * unchanged, in the same order, to the matching method. An implementation therefore supplies those
 * three methods plus destroy.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

/**
 * The phone and identity checks, under the names the page calls them by too.
 */
public interface PhoneVerificationModel extends PhoneVerificationPresenter {

    void sendCode(String accountId, String findCategory, int interCode, String mobile);

    void submitFullInfo(String accountId, String findCategory, String smsCode, int legalPersonInterCode, String legalPersonMobile, String legalPersonName, String legalPersonIdNumber);

    void submitPersonInfo(String accountId, String findCategory, String personName, String personIdNumber);

    @Override
    default void sendSmsCode(String accountId, String findCategory, int interCode, String mobile) {
        sendCode(accountId, findCategory, interCode, mobile);
    }

    @Override
    default void submitIdentityVerification(String accountId, String findCategory, String personName, String personIdNumber) {
        submitPersonInfo(accountId, findCategory, personName, personIdNumber);
    }

    @Override
    default void submitLegalPersonVerification(String accountId, String findCategory, String smsCode, int legalPersonInterCode, String legalPersonMobile, String legalPersonName, String legalPersonIdNumber) {
        submitFullInfo(accountId, findCategory, smsCode, legalPersonInterCode, legalPersonMobile, legalPersonName, legalPersonIdNumber);
    }
}
