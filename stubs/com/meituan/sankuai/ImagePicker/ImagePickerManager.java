/*
 * Stand-in for the image-picker SDK's entry point: the shared picker, the permission-denied hook
 * and the "camera or album?" choice (here always the first mode, the camera).
 */
package com.meituan.sankuai.ImagePicker;

import android.content.Context;

import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.ModeSelectListener;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;

public final class ImagePickerManager {

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();

    private final RxImagePicker rxPicker = new RxImagePicker();
    private PermissionDeniedListener permissionDeniedListener;

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    public void showModeSelect(Context context, ModeSelectListener listener) {
        listener.onModeSelected(1);
    }

    public void setPermissionDeniedListener(PermissionDeniedListener listener) {
        this.permissionDeniedListener = listener;
    }

    public RxImagePicker getRxPicker() {
        return rxPicker;
    }
}
