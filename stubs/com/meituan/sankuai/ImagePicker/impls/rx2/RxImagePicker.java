/*
 * Stand-in for the image-picker SDK's RxJava 2 picker. The real one opens the camera or the
 * album UI; neither exists here, so every pick ends with an error, which the app's callers take
 * as "nothing picked".
 */
package com.meituan.sankuai.ImagePicker.impls.rx2;

import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.SelectResult;

import io.reactivex.Observable;

public class RxImagePicker {

    public Observable<SelectResult> pickFirstMode(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> pickFirstModeWithClip(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> pickSecondMode(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> pickSecondModeWithClip(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> pickFromAlbum(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> pickFromAlbumAndClip(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> takePhoto(ImageParams params) {
        return unavailable();
    }

    public Observable<SelectResult> takePhotoAndClip(ImageParams params) {
        return unavailable();
    }

    /** Crops a picked image; there is no crop page here either. */
    public Observable<ImageItem> clip(Object imageItem, ImageParams params) {
        return Observable.error(new UnsupportedOperationException("no crop page in this build"));
    }

    private static Observable<SelectResult> unavailable() {
        return Observable.error(new UnsupportedOperationException("no camera or album picker in this build"));
    }
}
