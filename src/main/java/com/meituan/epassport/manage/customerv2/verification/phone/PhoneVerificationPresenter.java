/*
 * Requests of a phone verification page: send an SMS code, check a person by name and ID number,
 * or check the legal person with SMS code, mobile, name and ID.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

public interface PhoneVerificationPresenter {

    void sendSmsCode(String accountId, String findCategory, int interCode, String mobile);

    void submitIdentityVerification(String accountId, String findCategory, String personName, String personIdNumber);

    void submitLegalPersonVerification(String accountId, String findCategory, String smsCode, int legalPersonInterCode, String legalPersonMobile, String legalPersonName, String legalPersonIdNumber);

    void destroy();
}
