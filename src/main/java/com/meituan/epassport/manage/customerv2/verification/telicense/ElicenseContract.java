/*
 * Electronic-license verification requests: load the find-verify step, load a license by sequence,
 * submit; destroy is a no-op by default.
 */
package com.meituan.epassport.manage.customerv2.verification.telicense;

public interface ElicenseContract {

    void loadFindVerify(String accessToken, String findCategory);

    void loadELicense(String sequence);

    void submitVerification(String accessToken, String findCategory, String sequence);

    default void destroy() {
    }
}
