/*
 * Stand-in for the image-picker SDK's entry point: the shared picker, the permission-denied hook,
 * the "camera or album?" choice (a list of the caller's options; the page it is shown on is the one
 * the picker then asks the system's picker from), the crop step and the picker page's title and
 * hint, and its settings (the look of its dialogs).
 */
package com.meituan.sankuai.ImagePicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Pair;

import com.sankuai.ng.common.utils.CurrentActivity;

import com.meituan.sankuai.ImagePicker.impls.ImageCropper;
import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.IImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.InstallParams;
import com.meituan.sankuai.ImagePicker.interfaces.ModeSelectListener;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;
import com.meituan.sankuai.cep.component.nativephotokit.config.ImagePickerConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ImagePickerManager implements IImagePicker {

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();
    private static final InstallParams INSTALL_PARAMS = new InstallParams();

    private final RxImagePicker rxPicker = new RxImagePicker();
    private final ImageCropper cropper = new ImageCropper();
    private PermissionDeniedListener permissionDeniedListener;
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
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

    /** The album (mode 1) or the camera (mode 2). */
    public void showModeSelect(Context context, ModeSelectListener listener) {
        showOptionDialog(context, Arrays.asList(new Pair<>(1, "从相册选择"), new Pair<>(2, "拍照")), listener);
    }

    /** The caller's sources by label; the chosen one's mode goes to the listener. */
    public void showOptionDialog(Context context, List<Pair<Integer, String>> options, ModeSelectListener listener) {
        remember(context);
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i).second;
        }
        new AlertDialog.Builder(context).setItems(labels, (dialog, which) -> listener.onModeSelected(options.get(which).first)).show();
    }

    /** The album (mode 1) or the camera (mode 2), with the caller's own button (mode 3) first. */
    public void showPickDialog(Context context, String customText, ModeSelectListener listener) {
        List<Pair<Integer, String>> options = new ArrayList<>();
        if (customText != null && !customText.isEmpty()) {
            options.add(new Pair<>(3, customText));
        }
        options.add(new Pair<>(1, "从相册选择"));
        options.add(new Pair<>(2, "拍照"));
        showOptionDialog(context, options, listener);
    }

    private void remember(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            lastActivity = new WeakReference<>((Activity) context);
        }
    }

    /** The page the picker is asked from: the one its choice was shown on, else the app's current one. */
    public Activity currentActivity() {
        Activity activity = lastActivity.get();
        return activity != null && !activity.isFinishing() ? activity : CurrentActivity.getCurrent();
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
