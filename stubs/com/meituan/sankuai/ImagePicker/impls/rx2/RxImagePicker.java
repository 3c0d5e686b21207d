/*
 * Stand-in for the image-picker SDK's RxJava 2 picker: the album and the camera are the system's
 * pickers, asked from the page in front (see SystemPickFragment); the first mode is the album,
 * the second the camera; the clip variants cut the picked image as ImageCropper does.
 */
package com.meituan.sankuai.ImagePicker.impls.rx2;

import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.ImagePicker.impls.ImageCropper;
import com.meituan.sankuai.ImagePicker.impls.SystemPickFragment;
import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.SelectResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxImagePicker {

    public Observable<SelectResult> pickFirstMode(ImageParams params) {
        return pickFromAlbum(params);
    }

    public Observable<SelectResult> pickFirstModeWithClip(ImageParams params) {
        return pickFromAlbumAndClip(params);
    }

    public Observable<SelectResult> pickSecondMode(ImageParams params) {
        return takePhoto(params);
    }

    public Observable<SelectResult> pickSecondModeWithClip(ImageParams params) {
        return takePhotoAndClip(params);
    }

    public Observable<SelectResult> pickFromAlbum(ImageParams params) {
        return pick(false, params.isMultiSelect());
    }

    public Observable<SelectResult> pickFromAlbumAndClip(ImageParams params) {
        return clipped(pickFromAlbum(params), params);
    }

    public Observable<SelectResult> takePhoto(ImageParams params) {
        return pick(true, false);
    }

    public Observable<SelectResult> takePhotoAndClip(ImageParams params) {
        return clipped(takePhoto(params), params);
    }

    /** Crops a picked image (see ImageCropper). */
    public Observable<ImageItem> clip(Object imageItem, ImageParams params) {
        return new ImageCropper().crop((ImageItem) imageItem, params);
    }

    private static Observable<SelectResult> pick(boolean camera, boolean multiple) {
        return Observable.<SelectResult>create(emitter -> SystemPickFragment.pick(ImagePickerManager.getInstance().currentActivity(), camera, multiple, emitter))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<SelectResult> clipped(Observable<SelectResult> picked, ImageParams params) {
        return picked.flatMap(result -> new ImageCropper().crop(result.getImages().get(0), params).map(item -> {
            SelectResult clipped = new SelectResult();
            clipped.getImages().add(item);
            return clipped;
        }));
    }
}
