/*
 * Face-verification requests: findVerify starts a check, with or without the legal person's name
 * and ID number; submitVerify sends the details with request and response codes.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

public interface FaceVerificationModel {

    void findVerify(String accountId, String findCategory, String legalPersonName, String legalPersonIdNumber);

    void findVerify(String accountId, String findCategory);

    void submitVerify(String accountId, String findCategory, String legalPersonName, String legalPersonIdNumber, String requestCode, String responseCode);

    void destroy();
}
