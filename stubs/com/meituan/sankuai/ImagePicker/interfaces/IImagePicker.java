/*
 * Stand-in for the image-picker SDK's picker interface: the permission-denied hook and the Rx
 * picker.
 */
package com.meituan.sankuai.ImagePicker.interfaces;

import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;

public interface IImagePicker {
    void setPermissionDeniedListener(PermissionDeniedListener listener);

    RxImagePicker rx();
}
