/* Stand-in for the image-picker SDK's permission prompt, which the host hands in. */
package com.meituan.sankuai.ImagePicker.interfaces;

import android.content.Context;
import android.content.DialogInterface;

public interface PermissionDialogHandler {

    void requestPermissions(Context context, String[] permissions, int requestCode, DialogInterface.OnDismissListener listener);
}
