/* Stand-in for the upload SDK's toast adapter, which the host hands in. */
package com.sankuai.ng.common.upload.holder;

public interface UploadToast {

    void showToast(String message);
}
