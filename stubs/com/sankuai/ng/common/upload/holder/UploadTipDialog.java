/* Stand-in for the upload SDK's progress-dialog adapter, which the host hands in. */
package com.sankuai.ng.common.upload.holder;

public interface UploadTipDialog {

    void show(String message);

    void dismiss();
}
