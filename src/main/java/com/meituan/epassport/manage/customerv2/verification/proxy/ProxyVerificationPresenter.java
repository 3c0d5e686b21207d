/*
 * Requests of the agent-verification page: send an SMS code, upload an image for a given upload
 * view, and submit the legal person, the agent and two uploaded files. submit forwards unchanged
 * to submitVerifyInfo. destroy only calls clearSubscriptions, so an implementation's teardown
 * belongs in clearSubscriptions.
 */
package com.meituan.epassport.manage.customerv2.verification.proxy;

import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import java.io.File;

public interface ProxyVerificationPresenter {

    void sendSmsCode(String accountId, String findCategory, int interCode, String mobile);

    /**
     * The upload view travels with the file, matching ProxyVerificationView's upload callbacks,
     * which name the view the result is for.
     */
    void uploadImage(ImageUploadView imageUploadView, File file);

    /**
     * The two file arguments have the FileInfo type that upload results report through
     * onUploadSuccess.
     */
    void submitVerifyInfo(String accountId, String findCategory, String legalPersonName, String legalPersonIDNumber, String agentName, String agentIDNumber, int agentInterCode, String agentMobile, String smsCode, UploadFileInfo.FileInfo licenseFileInfo, UploadFileInfo.FileInfo changeBookFileInfo);

    void onLoadingChanged(boolean loading);

    void onDetach();

    void clearSubscriptions();

    default void submit(String accountId, String findCategory, String legalPersonName, String legalPersonIDNumber, String agentName, String agentIDNumber, int agentInterCode, String agentMobile, String smsCode, UploadFileInfo.FileInfo licenseFileInfo, UploadFileInfo.FileInfo changeBookFileInfo) {
        submitVerifyInfo(accountId, findCategory, legalPersonName, legalPersonIDNumber, agentName, agentIDNumber, agentInterCode, agentMobile, smsCode, licenseFileInfo, changeBookFileInfo);
    }

    default void destroy() {
        clearSubscriptions();
    }
}
