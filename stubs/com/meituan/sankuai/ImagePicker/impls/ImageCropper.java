/*
 * Stand-in for the image-picker SDK's crop step. The SDK shows a crop frame the user moves; here
 * the centre of the image is cut at the asked ratio and scaled to the asked size, and the result
 * is written beside the source file. Sources are local files (file:// or a plain path).
 */
package com.meituan.sankuai.ImagePicker.impls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.ImageParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;

public class ImageCropper {

    public Observable<ImageItem> crop(ImageItem item, ImageParams params) {
        return Observable.fromCallable(() -> cropNow(item, params));
    }

    public Observable<ImageItem> clip(ImageItem item, ImageParams params) {
        return crop(item, params);
    }

    public Observable<ImageItem> cropImage(ImageItem item, ImageParams params) {
        return crop(item, params);
    }

    private static ImageItem cropNow(ImageItem item, ImageParams params) throws IOException {
        Uri source = item.getUri();
        if (source == null || (source.getScheme() != null && !"file".equals(source.getScheme()))) {
            throw new IOException("not a local image: " + source);
        }
        File file = new File(source.getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        int width = params != null && params.getWidth() > 0 ? params.getWidth() : bitmap.getWidth();
        int height = params != null && params.getHeight() > 0 ? params.getHeight() : bitmap.getHeight();
        // The largest centred frame of the target ratio.
        int frameWidth = bitmap.getWidth();
        int frameHeight = (int) ((long) frameWidth * height / width);
        if (frameHeight > bitmap.getHeight()) {
            frameHeight = bitmap.getHeight();
            frameWidth = (int) ((long) frameHeight * width / height);
        }
        Bitmap frame = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - frameWidth) / 2,
                (bitmap.getHeight() - frameHeight) / 2, Math.max(1, frameWidth), Math.max(1, frameHeight));
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        File out = new File(file.getParentFile(), "clip_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, params != null ? params.getQuality() : 100, stream);
        }
        ImageItem result = new ImageItem(source, Uri.fromFile(out));
        return result;
    }
}
