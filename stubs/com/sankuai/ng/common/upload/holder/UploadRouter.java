/* Stand-in for the upload SDK's router adapter: opens a page for a result and reads that result. */
package com.sankuai.ng.common.upload.holder;

import android.content.Intent;
import android.support.v4.app.Fragment;

public interface UploadRouter {

    void startForResult(Fragment fragment, String url, int requestCode);

    String parseResult(Intent data);
}
