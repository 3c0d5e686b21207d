/*
 * Stand-in for the image-picker SDK's entry point: the shared picker, the permission-denied hook
 * and the "camera or album?" choice (here always the first mode, the camera).
 */
package com.meituan.sankuai.ImagePicker;

import android.content.Context;
import android.util.Pair;

import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.IImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.ModeSelectListener;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;

import java.util.List;

public final class ImagePickerManager implements IImagePicker {

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();

    private final RxImagePicker rxPicker = new RxImagePicker();
    private PermissionDeniedListener permissionDeniedListener;

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    public void showModeSelect(Context context, ModeSelectListener listener) {
        listener.onModeSelected(1);
    }

    /** The source list: here always the album (mode 1). */
    public void showOptionDialog(Context context, List<Pair<Integer, String>> options, ModeSelectListener listener) {
        listener.onModeSelected(1);
    }

    /** The album-or-camera dialog: here always the album (mode 1). */
    public void showPickDialog(Context context, String customText, ModeSelectListener listener) {
        listener.onModeSelected(1);
    }

    @Override
    public void setPermissionDeniedListener(PermissionDeniedListener listener) {
        this.permissionDeniedListener = listener;
    }

    public RxImagePicker getRxPicker() {
        return rxPicker;
    }

    @Override
    public RxImagePicker rx() {
        return rxPicker;
    }
}
