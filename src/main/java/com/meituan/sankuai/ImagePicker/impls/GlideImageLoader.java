/*
 * Loads an image from a Uri or a URL string into an ImageView through Glide, with an optional
 * placeholder that also serves as the error image, and an optional circle crop or rounded corners
 * applied as bitmap transformations. create binds a new loader to Glide.with(context), and each
 * load call builds one request. It attaches the single shared listener, adds transforms and a size
 * override, and starts the request into the view. Loads stop silently once the view has been
 * garbage-collected.
 */
package com.meituan.sankuai.ImagePicker.impls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.meituan.sankuai.cep.component.nativephotokit.resources.ResourceIds;

import java.lang.ref.WeakReference;

public class GlideImageLoader {
    /**
     * One static listener is shared by every loader and every request; it keeps no per-request
     * state, so sharing it is harmless.
     */
    private static ImageLoadListener listener = new ImageLoadListener();

    private Context context;
    /**
     * Held weakly so a loader kept past the view's lifetime does not keep the view alive; each
     * load re-reads it and returns early when it is gone.
     */
    private WeakReference<ImageView> imageViewRef;
    private RequestManager requestManager;
    /**
     * Any positive value turns on the circle crop; zero or negative leaves it off.
     */
    private int circleCrop;
    /**
     * Corner radius in dip; RoundedCropTransform converts it to pixels, and zero means no
     * rounding.
     */
    private int cornerRadius = 0;

    private GlideImageLoader(Context context, ImageView imageView, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;

        imageViewRef = new WeakReference<>(imageView);
    }

    public static GlideImageLoader create(Context context, ImageView imageView) {
        return new GlideImageLoader(context, imageView, Glide.with(context));
    }

    public void loadUri(Uri uri, int placeHolder, int width, int height) {
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }

        com.bumptech.glide.DrawableTypeRequest requestBuilder = requestManager
                .load(uri);
        requestBuilder.listener(listener);

        // Zero means no placeholder; otherwise the same resource is shown while loading and on
        // failure.
        if (placeHolder != 0)
            requestBuilder.error(placeHolder).placeholder(placeHolder);

        if (this.circleCrop > 0) {
            requestBuilder.transform(new CircleCropTransform(context));
        }

        if (this.cornerRadius > 0) {
            requestBuilder.transform(new RoundedCropTransform(context, this.cornerRadius));
        }

        // The override is applied only when both sizes are positive, e.g. 300 and 0 leaves Glide
        // to size the request from the view.
        if (width > 0 && height > 0)
            requestBuilder.override(width, height);

        // Disables the crossfade so the bitmap replaces the placeholder at once.
        requestBuilder.dontAnimate();
        // SOURCE caches the original data on disk, so loads of the same Uri with other sizes or
        // transforms can reuse it instead of fetching again.
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param url String 图片链接
     * @param placeHolder int 占位图
     */
    public void loadUrl(String url, int placeHolder) {
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        com.bumptech.glide.DrawableTypeRequest requestBuilder = requestManager
                .load(TextUtils.isEmpty(url) ? null : url);
        requestBuilder.listener(listener);

        if (placeHolder != 0)
            requestBuilder.error(placeHolder).placeholder(placeHolder);

        if (this.circleCrop > 0) {
            requestBuilder.transform(new CircleCropTransform(context));
        }

        if (this.cornerRadius > 0) {
            requestBuilder.transform(new RoundedCropTransform(context, this.cornerRadius));
        }

        // Only fixed layout sizes drive the override; MATCH_PARENT and WRAP_CONTENT are negative
        // and fail the check, while a 200x100 view gives a 200x100 request.
        if (null != layoutParams && layoutParams.width > 0 && layoutParams.height > 0)
            requestBuilder.override(layoutParams.width, layoutParams.height);

        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 设置为圆形图片
     */
    private class CircleCropTransform extends BitmapTransformation {
        public CircleCropTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        /**
         * Takes the centred square and paints it through a shader as a circle. A 300x200 source
         * gives size 200, x 50 and y 0, and a circle of radius 100. outWidth and outHeight are not
         * used here.
         */
        private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a pooled bitmap of the right size when Glide has one, otherwise allocates a
            // new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key, so every circle-cropped result shares
            // one key component.
            return getClass().getName();
        }
    }

    /**
     * 设置圆角
     */
    private class RoundedCropTransform extends BitmapTransformation {
        private float radius = 0f;

        public RoundedCropTransform(Context context, int dipRadius) {
            super(context);
            // Converts dip to pixels with the system display density, e.g. 8 dip at density 2.0
            // gives a 16 px radius.
            this.radius = (float) dipRadius * Resources.getSystem().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap croped = null;
            // A failed crop is logged and the uncropped bitmap is rounded instead.
            try {
                croped = centerCrop(toTransform, outWidth, outHeight);
            } catch (Throwable t) {
                Log.e("", "", t);
            }

            return cropAndRound(pool, croped != null ? croped : toTransform);
        }

        private Bitmap cropAndRound(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = null;

            try {
                result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                if (result == null) {
                    result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                RectF rect = new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight());
                canvas.drawRoundRect(rect, radius, radius, paint);
            } catch (Throwable t) {
                Log.e("", "", t);
            }

            // If drawing throws, the unrounded source is returned so the load still shows
            // something.
            return result != null ? result : source;
        }

        private Bitmap centerCrop(Bitmap source, int width, int height) {
            Bitmap out;

            // Crops the source to the target aspect ratio without scaling it. For a 100x100 target
            // and a 200x400 source, 1.0 > 0.5, so h = 200*100/100 = 200 and rows 100 to 299 are
            // kept.
            if (((float) width / height) > ((float) source.getWidth() / source.getHeight())) {
                int h = source.getWidth() * height / width;
                out = Bitmap.createBitmap(source, 0, (source.getHeight() - h) / 2, source.getWidth(), h);
            } else {
                int w = source.getHeight() * width / height;
                out = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, 0, w, source.getHeight());
            }

            return out;
        }

        @Override
        public String getId() {
            // The rounded radius is part of the id, so bitmaps rounded with different radii are
            // cached apart.
            return getClass().getName() + Math.round(radius);
        }
    }

    /**
     * Clears the image tag on the target view when a load fails.
     */
    private static class ImageLoadListener implements RequestListener {

        @Override
        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
            if (target instanceof ViewTarget) {
                ViewTarget ct = (ViewTarget) target;
                if (ct.getView() instanceof ImageView) {
                    if (ct.getView().getTag(ResourceIds.id_image_load_image_tag) != null) {
                        ct.getView().setTag(ResourceIds.id_image_load_image_tag, "");
                    }
                }
            }

            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    }
}
