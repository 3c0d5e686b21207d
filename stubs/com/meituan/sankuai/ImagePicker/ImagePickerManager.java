/*
 * Stand-in for the image-picker SDK's entry point: the shared picker, the permission-denied hook
 * the "camera or album?" choice (here always the first mode, the camera), the crop step and the
 * picker page's title and hint, and its settings (the look of its dialogs).
 */
package com.meituan.sankuai.ImagePicker;

import android.content.Context;
import android.util.Pair;

import com.meituan.sankuai.ImagePicker.impls.ImageCropper;
import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.IImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.InstallParams;
import com.meituan.sankuai.ImagePicker.interfaces.ModeSelectListener;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;
import com.meituan.sankuai.cep.component.nativephotokit.config.ImagePickerConfig;

import java.util.List;

public final class ImagePickerManager implements IImagePicker {

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();
    private static final InstallParams INSTALL_PARAMS = new InstallParams();

    private final RxImagePicker rxPicker = new RxImagePicker();
    private final ImageCropper cropper = new ImageCropper();
    private PermissionDeniedListener permissionDeniedListener;
    private String title;
    private String desc;
    private boolean showTitle = true;
    private boolean showDesc = true;
    private final ImagePickerConfig config = new ImagePickerConfig();

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    /** The picker page's settings, shared by every pick. */
    public static InstallParams getInstallParams() {
        return INSTALL_PARAMS;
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

    /** The crop step (see ImageCropper); the SDK gives it under three names. */
    public ImageCropper getCropper() {
        return cropper;
    }

    public ImageCropper getClipper() {
        return cropper;
    }

    public ImageCropper getImageCropper() {
        return cropper;
    }

    /** The title and hint the picker's page shows, and whether it shows them. */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public ImagePickerConfig getConfig() {
        return config;
    }
}
