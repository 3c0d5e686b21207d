/*
 * Callbacks for the qualification page: each upload result is tied to the ImageUploadView slot it
 * came from, licence recognition and submission report a result or an error, plus a checking page,
 * loading toggles and the host activity.
 */
package com.meituan.epassport.manage.customer.qualification;

import android.support.v4.app.FragmentActivity;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo.FileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;

public interface QualificationView {

    void showUploadError(ImageUploadView view, Throwable throwable);

    void showUploadSuccess(ImageUploadView view, FileInfo fileInfo);

    void showRecognizeResult(RecognizeLicenseInfo license);

    void showRecognizeError(Throwable error);

    void showCheckingPage();

    void showSubmitError(Throwable error);

    FragmentActivity getHostActivity();

    void showLoading();

    void hideLoading();
}
