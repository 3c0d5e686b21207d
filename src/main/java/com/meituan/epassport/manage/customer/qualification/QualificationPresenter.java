/*
 * Qualification-page actions: upload a photo for a given ImageUploadView slot, recognize a licence
 * from an uploaded URL, and submit the customer, codes, password and five FileInfo photos with a
 * reset-password flag.
 */
package com.meituan.epassport.manage.customer.qualification;

import com.meituan.epassport.manage.customer.model.CustomerTo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo.FileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import java.io.File;

public interface QualificationPresenter {

    void setLoading(boolean isLoading);

    void onStart();

    void uploadImage(ImageUploadView view, File file);

    void recognizeLicense(String accountId, String url);

    void submitInfo(String accountId, String requestCode, String responseCode, CustomerTo customerTo, int customerType, String password, FileInfo changeFile, FileInfo idCardFrontFile, FileInfo idCardReverseFile, FileInfo handIdCardFile, FileInfo licenseFile, boolean resetPassword);

    void unsubscribe();
}
